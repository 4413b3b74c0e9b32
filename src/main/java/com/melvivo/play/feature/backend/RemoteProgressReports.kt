package com.melvivo.play.feature.backend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.media3.common.Player
import com.melvivo.play.feature.analytics.PlaybackAnalyticsKt
import com.melvivo.play.feature.backend.model.EpisodeAccess
import com.melvivo.play.feature.backend.model.ProgressReason
import com.melvivo.play.framework.player.ShortVideoPlayer
import kotlin.jvm.internal.Ref
import unnamed.Lease
import unnamed.PlayerState
import unnamed.ProgressFlowCollector
import unnamed.ProgressSnapshot
import unnamed.ProgressSyncTask

/**
 * What a screen playing [lease]'s episode on [player] reports: the watch analytics of the episode
 * ([PlaybackAnalyticsKt.PlaybackAnalytics]) and, per playback session, one [ProgressWriter] fed by
 * [collectProgress], [reportHeartbeats] and [ProgressFlowCollector]. When the session's lease goes
 * (another episode, or the screen leaves) [ProgressSyncTask] reports the last position, with the reason
 * EPISODE_CHANGE when [currentId] (the screen's episode) has moved on, else LEAVE, and ends the session; the store
 * then hands out neither its lease nor its ticket again.
 */
@Composable
internal fun RemoteProgressReports(player: ShortVideoPlayer?, lease: Lease?, store: RemoteFavoriteStore, seriesId: String, active: Boolean, currentId: String?) {
    val episode = lease?.episode
    // Its last three arguments reach WatchProgressReporter as isFree, unlockSource and episodeNo.
    PlaybackAnalyticsKt.PlaybackAnalytics(
        player, seriesId, episode?.id, active, episode?.access == EpisodeAccess.EPISODE_ACCESS_FREE, episode?.access?.name, episode?.number ?: 0,
        currentComposer, 0,
    )
    val current = rememberUpdatedState(currentId)
    val reason = rememberUpdatedState { id: String? ->
        if (id != null && id == current.value) ProgressReason.PROGRESS_REASON_LEAVE else ProgressReason.PROGRESS_REASON_EPISODE_CHANGE
    }
    if (player == null || lease == null) return
    key(lease.sessionId) {
        val writer = remember { ProgressWriter(store, lease.sessionId) }
        val latest = remember { mutableStateOf(ProgressSnapshot(lease, false, 0L, 0L)) }
        val shown = remember { mutableStateOf<Any?>(PlayerState()) }
        LaunchedEffect(writer) { collectProgress(player, lease, store, writer, latest) }
        LaunchedEffect(writer) { reportHeartbeats(writer, latest) }
        LaunchedEffect(writer) { player.state.collect(ProgressFlowCollector(lease, store, writer, Ref.BooleanRef(), shown)) }
        DisposableEffect(writer) {
            // The episode is pending a save once the engine has shown it.
            val pending = Ref.ObjectRef<PlayerState>().apply { element = PlayerState() }
            val recorder = object : Player.Listener {
                override fun onEvents(engine: Player, events: Player.Events) {
                    if (engine.currentMediaItem?.mediaId == lease.episode.id) pending.element = PlayerState(lease.episode.id)
                }
            }
            player.exoPlayer.addListener(recorder)
            val sync = ProgressSyncTask(player.exoPlayer, recorder, pending, writer, store, shown, reason)
            onDispose {
                sync.dispose()
                // The session ends: its lease and ticket go with it, so a screen that takes the episode over opens its own.
                if (store.session.playbackRepository.ticketsByEpisode[lease.episode.id]?.session_id == lease.sessionId) store.invalidatePage(lease.episode.id)
            }
        }
    }
}
