/*
 * Wraps a player as a no-argument function that toggles its playback.
 */
package com.melvivo.play.framework.player

class TogglePlaybackAction(private val player: ShortVideoPlayer) : () -> Unit {
    override fun invoke() = player.togglePlayback()
}
