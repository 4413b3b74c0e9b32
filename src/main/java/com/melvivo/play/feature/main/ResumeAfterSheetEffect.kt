/*
 * Stops playback while the episode sheet is shown and remembers whether the player was active.
 * Closing the sheet resumes playback only if the player had been playing and the screen is still
 * active.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melvivo.play.framework.player.ShortVideoPlayer
import unnamed.pi2

@Composable
internal fun ResumeAfterSheetEffect(
    controller: ShortVideoPlayer?,
    active: Boolean,
    showEpisodes: pi2<Boolean>,
    resumeAfterSheet: pi2<Boolean>,
) {
    LaunchedEffect(showEpisodes.value) {
        if (showEpisodes.value) {
            resumeAfterSheet.value = controller?.isActive() == true
            controller?.stop()
        } else if (resumeAfterSheet.value && active) {
            controller?.play()
            resumeAfterSheet.value = false
        }
    }
}
