/*
 * Keeps the player in step with one page's video and play flag, rerunning whenever the controller,
 * video or flag changes; a null controller does nothing.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melvivo.play.framework.player.ShortVideoPlayer
import unnamed.VideoItem

@Composable
internal fun rememberPagePlayback(
    controller: ShortVideoPlayer?,
    video: VideoItem,
    play: Boolean,
) {
    LaunchedEffect(controller, video, play) {
        val ready = controller ?: return@LaunchedEffect
        // Load the video first if the player holds a different one
        if (ready.state.value.id != video.id) {
            ready.setPlaylist(listOf(video), startIndex = 0, playWhenReady = play)
            // setPlaylist already received the play flag, so a separate play or stop call is not
            // needed here.
            return@LaunchedEffect
        }
        if (play) ready.play() else ready.stop()
    }
}
