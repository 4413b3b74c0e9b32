/*
 * Drives per-episode watch analytics for a player. One effect collects the player's state into a
 * WatchProgressReporter, or, when inactive, closes the episode session with "leave". Another
 * effect adds watched time every second. Both share runningSince and watchedMs: the ticker moves
 * elapsed time from runningSince into watchedMs and then resets runningSince. The two classes at
 * the end hold the effect arguments and forward them to these functions.
 */
package com.melvivo.play.feature.analytics

import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.analytics.PlaybackAnalyticsKt.endPlaybackSession
import com.melvivo.play.feature.analytics.PlaybackAnalyticsKt.getStartTime
import com.melvivo.play.feature.analytics.PlaybackAnalyticsKt.getWatchedMillis
import com.melvivo.play.framework.player.ShortVideoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.WatchProgressReporter

/**
 * 激活时收集 [player] 的进度流并交给 [WatchProgressReporter] 处理；
 * 未激活时以 "leave" 结束本集的播放记录。
 */
private suspend fun sendPlaybackState(
    player: ShortVideoPlayer?,
    episodeId: String?,
    active: Boolean,
    dramaId: String?,
    runningSince: MutableState<Long>,
    watchedMs: MutableState<Long>,
    started: MutableState<Long?>,
    held: Boolean,
    unlockSource: String?,
    episodeNo: Int,
    openedAt: Long,
    completed: MutableState<Long?>,
) {
    // Without a player or an episode id, nothing is reported, not even the leave event.
    val p = player ?: return
    val id = episodeId ?: return
    if (!active) {
        endPlaybackSession(
            id,
            dramaId,
            runningSince,
            watchedMs,
            started,
            "leave",
            0L,
            0L,
        )
        return
    }
    val state = p.state
    // collect suspends while the player state keeps emitting, so this effect stays busy until it
    // is cancelled; the reporter gets id as both its first and its last argument.
    state.collect(
        WatchProgressReporter(
            id,
            held,
            dramaId,
            unlockSource,
            episodeNo,
            openedAt,
            started,
            runningSince,
            watchedMs,
            completed,
            id,
        )
    )
}

/** 每秒把自 [runningSince] 起经过的时长累加到 [watchedMs]，并把起点重置为当前时间。 */
private suspend fun tickWatchedTime(
    active: Boolean,
    player: ShortVideoPlayer?,
    runningSince: MutableState<Long>,
    watchedMs: MutableState<Long>,
) {
    if (!active || player == null) return
    // The loop ends when delay throws on cancellation, which happens when the effect's keys change
    // or it leaves composition.
    while (true) {
        delay(1000)
        // A start time of 0 or less means no span is running, so nothing is added on that tick.
        if (getStartTime(runningSince) > 0L) {
            val watched = getWatchedMillis(watchedMs)
            // coerceAtLeast stops a clock that moves backwards from lowering the total; for
            // example, runningSince 10,000 and now 11,050 add 1,050 ms to watchedMs.
            val dt = (System.currentTimeMillis() - getStartTime(runningSince)).coerceAtLeast(0L)
            watchedMs.value = watched + dt
            // Moving the start to now keeps the next tick from counting the same span again.
            runningSince.value = System.currentTimeMillis()
        }
        if (!active || player == null) return
    }
}

/**
 * The session effect of [PlaybackAnalyticsKt.PlaybackAnalytics] (keyed on player, episode,
 * activity, sign-in, user and membership): [sendPlaybackState] with the composable's states.
 */
internal class `PlaybackAnalyticsKt$PlaybackAnalytics$1$1`(
    private val player: ShortVideoPlayer?,
    private val episodeId: String?,
    private val active: Boolean,
    private val dramaId: String?,
    private val runningSince: MutableState<Long>,
    private val watchedMs: MutableState<Long>,
    private val started: MutableState<Long?>,
    private val held: Boolean,
    private val unlockSource: String?,
    private val episodeNo: Int,
    private val openedAt: Long,
    private val completed: MutableState<Long?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the work's lifetime is that of the coroutine running this block.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        sendPlaybackState(player, episodeId, active, dramaId, runningSince, watchedMs, started, held, unlockSource, episodeNo, openedAt, completed)
}

/** The watch-time effect of [PlaybackAnalyticsKt.PlaybackAnalytics] (keyed on player, episode and activity): [tickWatchedTime]. */
internal class `PlaybackAnalyticsKt$PlaybackAnalytics$2$1`(
    private val active: Boolean,
    private val player: ShortVideoPlayer?,
    private val runningSince: MutableState<Long>,
    private val watchedMs: MutableState<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Like the class above, this forwards the held values and ignores the scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = tickWatchedTime(active, player, runningSince, watchedMs)
}
