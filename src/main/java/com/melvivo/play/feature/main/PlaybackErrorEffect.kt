/*
 * Raises a playback error notification when the video is ready and playback failed or the state
 * carries an error code.
 */
package com.melvivo.play.feature.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.PlaybackErrorNotifier
import unnamed.PlayerState
import unnamed.ew3

@Composable
internal fun PlaybackErrorEffect(
    videoReady: Boolean,
    playbackFailed: Boolean,
    context: Context,
    state: ew3<PlayerState>,
) {
    // Keyed on the state holder, not its value, so a new error code alone does not rerun the
    // check.
    LaunchedEffect(videoReady, playbackFailed, context, state) {
        if (videoReady && (playbackFailed || state.value.errorCode != null)) {
            PlaybackErrorNotifier.onPlaybackError(
                context,
            )
        }
    }
}
