/*
 * Copies each player state emission into the shared latest snapshot. For logged-in users it writes
 * progress on every playing emission, and writes a pause record on the change from playing to
 * stopped.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.backend.model.ProgressReason
import com.melvivo.play.framework.player.ShortVideoPlayer
import unnamed.ProgressRequest
import unnamed.ProgressSnapshot

internal suspend fun collectProgress(
    player: ShortVideoPlayer,
    lease: ProgressRequest,
    store: RemoteFavoriteStore,
    writer: ProgressWriter,
    latest: MutableState<ProgressSnapshot>,
) {
    var wasPlaying = false
    player.state.collect { playback ->
        val logged = store.session.state.loggedIn().value
        val position = playback.positionMs
        latest.value = ProgressSnapshot(lease, logged, position, playback.durationMs)
        if (logged) {
            if (playback.isPlaying) {
                writer.write(lease, position, ProgressReason.PROGRESS_REASON_UNSPECIFIED)
            } else if (wasPlaying &&
                lease.mediaIdentifier > 0 &&
                lease.playEpisodeNumber > 0
            ) {
                // A pause write needs a previous playing emission and positive media and episode
                // numbers, so repeated paused emissions write nothing.
                writer.write(lease, position, ProgressReason.PROGRESS_REASON_PAUSE)
            }
        }
        wasPlaying = playback.isPlaying
    }
}
