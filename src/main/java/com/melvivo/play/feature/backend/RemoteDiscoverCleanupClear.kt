/*
 * When the media choice has a cleanup value, resets the clean flag and calls onClean with false;
 * otherwise it does nothing.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState

internal class RemoteDiscoverCleanupClear(
    private val media: MediaChoice,
    private val onClean: (Boolean) -> Unit,
    private val clean: MutableState<Boolean>,
) {
    operator fun invoke() {
        if (media.cleanup != null) {
            clean.value = false
            onClean(false)
        }
    }
}
