/*
 * Adapts a no-argument callback to RemoteScreens.openFavorites, forwarding the captured route
 * list, saveable state holder, clean flag, library focus, visited tab list and tab state
 * unchanged.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder

class RemoteAppOpenFavoritesAction3(val routes: MutableState<List<ApiRoute>>, val holder: SaveableStateHolder, val clean: MutableState<Boolean>, val libraryFocus: MutableIntState, val visited: MutableState<List<Int>>, val tab: MutableIntState) : Function0<Unit> {
    override fun invoke() {
        RemoteScreens.openFavorites(routes, holder, clean, libraryFocus, visited, tab)
    }
}
