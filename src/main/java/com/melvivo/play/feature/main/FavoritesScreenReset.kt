/*
 * Resets the favorites screen to its default state, with history and editing off and no selected
 * ids.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState

internal fun resetFavoritesState(
    history: MutableState<Boolean>,
    editing: MutableState<Boolean>,
    selectedIds: MutableState<List<String>>,
) {
    history.value = false
    editing.value = false
    selectedIds.value = emptyList()
}
