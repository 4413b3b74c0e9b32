/*
 * Pauses or resumes a nullable player from an active flag and a gated-pause flag, using shared
 * states to record whether it paused and whether it should resume.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState
import com.melvivo.play.framework.player.ShortVideoPlayer

internal class RememberRemoteMediaPlayback(
    private val controller: ShortVideoPlayer?,
    private val active: Boolean,
    private val gatedPause: Boolean,
    private val wasPaused: MutableState<Boolean>,
    private val adHold: MutableState<Boolean>,
    private val resumeAfterPause: MutableState<Boolean>,
) {
    operator fun invoke() {
        val controller = controller ?: return
        when {
            !active -> controller.pause()
            gatedPause -> {
                if (!wasPaused.value) {
                    // Only resumable if it was playing before we paused.
                    resumeAfterPause.value = controller.isPlayRequested() && !adHold.value
                }
                // An ad hold cancels any resume, even one recorded on an earlier call.
                if (adHold.value) resumeAfterPause.value = false
                controller.pause()
            }
            wasPaused.value && resumeAfterPause.value -> controller.play()
        }
        // Recording the gate lets a later ungated call see that it follows a pause and resume.
        wasPaused.value = gatedPause
    }
}
