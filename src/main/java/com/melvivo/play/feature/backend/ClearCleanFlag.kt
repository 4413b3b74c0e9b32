/*
 * Sets the clean flag to false whenever a play error exists; a null error leaves it as it is.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState

internal fun clearCleanFlag(
    playError: String?,
    clean: MutableState<Boolean>,
) {
    if (playError != null) clean.value = false
}
