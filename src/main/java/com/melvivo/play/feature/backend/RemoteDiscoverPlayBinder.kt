/*
 * Writes the media choice's lease and player into two Compose states, so readers of those states
 * recompose with them.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState

internal class RemoteDiscoverPlayBinder(
    private val media: MediaChoice,
    private val playLease: MutableState<Any?>,
    private val playPlayer: MutableState<Any?>,
) {
    operator fun invoke() {
        playLease.value = media.lease
        playPlayer.value = media.player
    }
}
