/*
 * Adapts a no-argument callback to RemoteScreens.back, passing along the route list state and
 * saveable state holder it captured.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder

class RemoteAppBackAction7(val routes: MutableState<List<ApiRoute>>, val holder: SaveableStateHolder) : Function0<Unit> {
    override fun invoke() {
        RemoteScreens.back(routes, holder)
    }
}
