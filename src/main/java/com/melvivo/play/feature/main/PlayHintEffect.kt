/*
 * Hides the play hint once playback starts; pausing never shows it again, since only the playing
 * case writes.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.PlayerState
import unnamed.ew3
import unnamed.pi2

@Composable
internal fun PlayHintEffect(
    state: ew3<PlayerState>,
    showPlayHint: pi2<Boolean>,
) {
    LaunchedEffect(state.value.isPlaying) {
        if (state.value.isPlaying) {
            showPlayHint.value = false
        }
    }
}
