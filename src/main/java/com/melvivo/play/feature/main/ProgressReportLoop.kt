/*
 * Every 1.5 seconds reports the current episode and playback fraction. The loop restarts when the
 * controller or the callback holder changes, and it stops when it leaves composition.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melvivo.play.framework.player.ShortVideoPlayer
import kotlinx.coroutines.delay
import unnamed.ew3
import unnamed.qh2

@Composable
internal fun ProgressReportLoop(
    controller: ShortVideoPlayer?,
    progressCallback: ew3<(Int, Float) -> Unit>,
    episode: qh2,
) {
    LaunchedEffect(controller, progressCallback) {
        delay(1_500L)
        while (true) {
            val state = controller?.state?.value
            if (state != null) {
                val position = state.positionMs
                val duration = state.durationMs
                // Skips ticks with unknown duration or zero position; e.g. 30000 ms of 60000 ms
                // reports 0.5.
                if (duration > 0L && position > 0L) {
                    progressCallback.value(episode.intValue, position.toFloat() / duration)
                }
            }
            delay(1_500L)
        }
    }
}
