/*
 * Drives playback of one episode for a short-video screen. For a blank id, run() pauses and, if
 * active, clears the playlist. For a real id, it holds playback behind the ad-wall check, which
 * may suspend on a rewarded ad and wait for backend confirmation. It then loads the episode's
 * lease and builds a playlist from the episode, cached neighbour pages and the previously shown
 * item. It applies that playlist to the player with a seek taken from the navigation, saved or
 * lease position. Results go back into the shared Compose state and the callback, and while active
 * the loop keeps renewing the lease until cancellation or a failure.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melvivo.play.R
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.model.PageName
import com.melvivo.play.framework.player.ShortVideoPlayer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppHelper
import unnamed.Lease
import unnamed.ResumableContinuation
import unnamed.VideoItem
import unnamed.findActivity

/**
 * Runs the ad-wall check for episode [id], then issues its playback lease, applies it to the
 * player and, while [active], renews the lease shortly before it expires.
 */
internal class RemoteMediaSync(
    private val controller: ShortVideoPlayer?,
    private val id: String?,
    private val active: Boolean,
    private val store: RemoteFavoriteStore,
    private val dramaId: String,
    private val context: Context,
    private val page: PageName,
    private val startEpisodeId: String?,
    private val startPositionMs: Long?,
    private val error: MutableState<String?>,
    private val needsSignIn: MutableState<Boolean>,
    private val adHold: MutableState<Boolean>,
    private val loaded: MutableState<List<VideoItem>>,
    private val current: MutableIntState,
    private val unlockedByAd: MutableState<Boolean>,
    private val lease: MutableState<Lease?>,
    private val neighbourIds: State<List<String>>,
    private val appliedStart: MutableState<Boolean>,
    private val externalPaused: State<Boolean>,
    private val callback: State<(Lease) -> Unit>
) {

    /**
     * While active and no call fails, the renewal loop never returns by itself, so this suspends
     * until its coroutine is cancelled or an exception ends it. The error, sign-in and ad-hold
     * flags are cleared first so that messages from an earlier pass do not linger.
     */
    suspend fun run() {
        // Without a player there is nothing to drive, so the shared flags are left untouched.
        val player = controller ?: return
        error.value = null
        needsSignIn.value = false
        adHold.value = false
        // A null or blank id means no episode is selected: playback pauses, and only an active
        // instance also clears the playlist, the loaded list and the index, which becomes -1.
        if (id.isNullOrBlank()) {
            // Save the position of the episode being left before clearing the playlist
            val leavingId = loaded.value.getOrNull(current.intValue)?.id
            if (leavingId != null) {
                store.markSeen(player.state.value.positionMs, player.state.value.durationMs, leavingId)
            }
            // An inactive instance only pauses; its playlist, loaded list and index stay as they
            // were.
            player.pause()
            if (active) {
                player.setPlaylist(emptyList())
                loaded.value = emptyList()
                current.intValue = -1
            }
        } else {
            try {
                // adHold stays true through the ad-wall check and the first lease load; the first
                // pass of the loop or the finally block resets it.
                unlockedByAd.value = false
                adHold.value = true
                player.pause()
                // If the player is not on this episode but it is already in the loaded list, it
                // jumps there without starting playback before the network steps; if the episode
                // is missing, the playlist is built later from the lease.
                if (loaded.value.getOrNull(current.intValue)?.id != id) {
                    val idx = loaded.value.indexOfFirst { it.id == id }
                    if (idx >= 0) {
                        player.playAt(idx, false)
                        current.intValue = idx
                    }
                }

                // When isBlocked(id) is true, the whole ad-wall check is skipped and the lease is
                // requested directly.
                if (!store.isBlocked(id)) {
                    // Only check AdWall if user is signed in; anonymous users cannot
                    // use the authenticated ad-wall endpoint.
                    val did = store.session.auth.tokenProvider().ifBlank { null }
                    if (did != null) {
                        val adWallResp = store.session.adWall.queryIfSignedIn(id)
                        // The screen's drama id wins, and the response's series_id is used only
                        // when dramaId is blank: dramaId "" with series_id "s1" reports "s1".
                        val targetDramaId = dramaId.takeIf { it.isNotBlank() } ?: adWallResp.series_id
                        JoyAnalytics.trackAdWall(
                            eventType = 24,
                            episodeId = id,
                            reasonCode = adWallResp.reason_code,
                            adRequired = adWallResp.ad_required,
                            dramaId = targetDramaId
                        )
                        // 每日上限已用完：不再弹广告，直接提示用户
                        if (adWallResp.reason_code == "daily_cap_reached") {
                            error.value = context.getString(R.string.ad_daily_cap)
                            // Returning here skips the lease load; the finally block still clears
                            // adHold.
                            return
                        }
                        when {
                            adWallResp.ad_required -> {
                                // 先埋点"展示广告墙"
                                JoyAnalytics.trackAdWall(
                                    eventType = 25,
                                    episodeId = id,
                                    reasonCode = adWallResp.reason_code,
                                    adRequired = true,
                                    dramaId = targetDramaId
                                )
                                // When findActivity returns null, no ad is shown and the sign-in
                                // message below is set instead.
                                val activity = context.findActivity()
                                if (activity != null) {
                                    JoyAnalytics.trackFavorite(
                                        "播放页-广告墙-看广告解锁-第${adWallResp.episode_no}集",
                                        targetDramaId,
                                        id
                                    )
                                    val extra = store.session.adWall.buildRequestJson(
                                        id,
                                        adWallResp.episode_no,
                                        adWallResp.series_id
                                    )
                                    // 等待激励广告的结果
                                    val outcome = suspendCancellableCoroutine<RewardOutcome> { cont ->
                                        @Suppress("UNCHECKED_CAST")
                                        val waiting = ResumableContinuation(cont as CancellableContinuation<Any?>)
                                        // The three RewardResumer objects share one
                                        // ResumableContinuation and carry the codes 0, 1 and 2.
                                        // The coroutine stays suspended until one of them resumes
                                        // it with a RewardOutcome, and cancelling the coroutine
                                        // ends the wait with CancellationException.
                                        AppHelper.showRewarded(
                                            activity,
                                            RewardResumer(waiting, 0),
                                            RewardResumer(waiting, 1),
                                            RewardResumer(waiting, 2),
                                            did,
                                            extra,
                                            id
                                        )
                                    }
                                    // Pauses again after the ad so nothing plays until the lease
                                    // has been applied.
                                    player.pause()
                                    when (outcome) {
                                        RewardOutcome.Earned -> {
                                            // The reward only counts once the backend confirms it
                                            if (store.session.adWall.awaitGrant(id)) {
                                                JoyAnalytics.trackAdEvent(31, "rewarded", id)
                                                // With unlockedByAd set, a successful first lease
                                                // load stores a 24-hour blockedUntil entry, and a
                                                // failed one removes it.
                                                unlockedByAd.value = true
                                                // Invalidates this episode's cached page before
                                                // loadPage runs below.
                                                store.invalidatePage(id)
                                            } else {
                                                error.value = context.getString(R.string.ad_unlock_not_confirmed)
                                                return
                                            }
                                        }
                                        // A skipped ad and an unconfirmed grant both show the same
                                        // message and stop before any lease is loaded.
                                        RewardOutcome.Skipped -> {
                                            error.value = context.getString(R.string.ad_unlock_not_confirmed)
                                            return
                                        }
                                        RewardOutcome.Unavailable -> {
                                            error.value = context.getString(R.string.ad_unavailable)
                                            return
                                        }
                                    }
                                } else {
                                    // 没有 Activity 时提示登录
                                    error.value = context.getString(R.string.ad_unlock_sign_in)
                                    return
                                }
                            }
                            !adWallResp.ad_required && adWallResp.reason_code == "grant_valid" -> {
                                // The backend accepted an existing grant: cache the local unlock for 24 hours.
                                if (id.isNotBlank()) {
                                    store.blockedUntil[id] = System.currentTimeMillis() + 86400000L
                                }
                            }
                        }
                    } else {
                        // Without a token, no ad-wall query is made: the rejection is only
                        // tracked, and the lease is still requested, with any failure handled by
                        // the outer catch.
                        JoyAnalytics.trackPlayRejected(dramaId, id)
                    }
                }

                // First pass issues the lease; later passes renew it before it expires.
                var renewing = false
                // Each pass applies one lease. After the first pass, renewing is true, so the
                // unlock entry, adHold and the navigation start are no longer touched.
                while (true) {
                    val currentLease = try {
                        if (renewing) {
                            // A renewed lease is also stored in pageEntries under the episode id
                            // it reports; this is skipped when that id is null or blank.
                            store.session.entitlement.renewLease(id).also { renewed ->
                                val key = renewed.episode.id?.takeIf { it.isNotBlank() }
                                if (key != null) {
                                    store.pageEntries[key] = renewed
                                }
                            }
                        } else {
                            store.loadPage(id, page)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown untouched so that leaving the episode is not
                        // reported as a playback error.
                        throw e
                    } catch (e: Exception) {
                        // A failed first load after an ad unlock drops the local unlock. Every
                        // failure is tracked with the drama id, which falls back to the last
                        // lease's series id and then to an empty string, and is rethrown to the
                        // outer catch.
                        if (unlockedByAd.value && !renewing) {
                            store.blockedUntil.remove(id)
                        }
                        val reportDramaId = dramaId.ifBlank { lease.value?.episode?.seriesId ?: "" }
                        JoyAnalytics.trackPlaybackError(reportDramaId, id, e.javaClass.simpleName)
                        throw e
                    }
                    // A lease for another episode throws IllegalArgumentException, which the outer
                    // catch turns into a user message.
                    require(currentLease.episode.id == id) { "Playback episode mismatch." }

                    val item = currentLease.toMediaItem()
                    if (unlockedByAd.value && !renewing) {
                        if (id.isNotBlank()) {
                            store.blockedUntil[id] = System.currentTimeMillis() + 86400000L
                        }
                    }
                    // previousItem is what the player showed before this pass; on renewals it is
                    // normally this same episode.
                    val previousItem = loaded.value.getOrNull(current.intValue)
                    val neighbours = ArrayList<VideoItem>()
                    for (neighbourId in neighbourIds.value) {
                        val neighbour = if (neighbourId.isBlank() || neighbourId == id) {
                            null
                        } else {
                            runCatching { store.findCachedPage(neighbourId)?.let { it.toMediaItem() } }.getOrNull()
                        }
                        if (neighbour != null) {
                            neighbours.add(neighbour)
                        }
                    }
                    // The order is this episode, then cached neighbours in neighbourIds order,
                    // then the previous item, and distinctBy keeps the first entry of each id.
                    // Example: id "e2" with neighbours ["e1","e2","e3"], only e3 cached and
                    // previous "e1", gives [e2, e3, e1].
                    val items = (listOf(item) + neighbours + listOfNotNull(previousItem)).distinctBy { it.id }
                    // The index is normally 0 because this episode comes first; coerceAtLeast(0)
                    // turns a missing id into 0.
                    val index = items.indexOfFirst { it.id == id }.coerceAtLeast(0)
                    // A blank startEpisodeId lets whichever episode comes first take the
                    // navigation start position.
                    val isStartEpisode = startEpisodeId.isNullOrBlank() || id == startEpisodeId
                    // The start position from navigation is applied only once
                    val startAt = if (!renewing && !appliedStart.value && isStartEpisode && startPositionMs != null) {
                        appliedStart.value = true
                        startPositionMs
                    } else {
                        null
                    }
                    val previousId = previousItem?.id
                    if (!renewing) {
                        adHold.value = false
                    }
                    // Playback starts only on an active instance and only when externalPaused is
                    // false.
                    val shouldPlay = active && !externalPaused.value
                    val savedPosition = store.getLastSeen(id)
                    // For the same episode the playlist is rebuilt only when its ids changed, and
                    // only a navigation start seeks, so a renewal does not interrupt playback.
                    if (previousId == id) {
                        if (loaded.value.map { it.id } != items.map { it.id }) {
                            player.updatePlaylist(items)
                            loaded.value = items
                            current.intValue = index
                        }
                        if (startAt != null) {
                            // The seek subtracts the lease's startOffsetMs and clamps at 0: a
                            // start of 30000 with offset 5000 seeks to 25000, and a start of 3000
                            // with offset 5000 seeks to 0.
                            player.seek((startAt - currentLease.startOffsetMs).coerceAtLeast(0L))
                        }
                        if (shouldPlay) {
                            player.play()
                        } else {
                            player.pause()
                        }
                    } else {
                        // The playlist is updated in place only if the previous episode survives
                        // in the new list and updatePlaylist reports success; otherwise it is
                        // replaced.
                        if (previousId != null && items.any { it.id == previousId } && player.updatePlaylist(items)) {
                            player.playAt(index, shouldPlay)
                        } else {
                            player.setPlaylist(items, index, shouldPlay)
                        }
                        loaded.value = items
                        current.intValue = index
                        if (!renewing) {
                            // Seek priority on the first pass is the navigation start, then the
                            // store's saved position, then the lease's resume position, the last
                            // only if the player is at 0 or below. Otherwise the player keeps its
                            // position, and renewals never seek here.
                            val seekTo: Long? = when {
                                startAt != null -> (startAt - currentLease.startOffsetMs).coerceAtLeast(0L)
                                savedPosition > 0L -> savedPosition
                                player.state.value.positionMs <= 0L ->
                                    currentLease.resumePositionMs.takeIf { it > 0L }
                                else -> null
                            }
                            if (seekTo != null) {
                                player.seek(seekTo)
                            }
                        }
                    }

                    // Published on every pass, so observers and the callback receive each renewed
                    // lease.
                    lease.value = currentLease
                    callback.value(currentLease)
                    // An inactive instance applies the first lease and returns without renewing;
                    // finally then clears adHold.
                    if (!active) {
                        return
                    }
                    // Renew 5 s before expiry, but wait at least 1 s
                    val waitMs = (currentLease.expiresAtMs - System.currentTimeMillis() - 5000L).coerceAtLeast(1000L)
                    // For example, an expiresAtMs 60 s away waits 55 s, while a lease expiring
                    // within 6 s, or already expired, waits 1 s.
                    delay(waitMs)
                    renewing = true
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Forget the local unlock for this episode
                if (id.isNotBlank()) {
                    store.blockedUntil.remove(id)
                    store.invalidatePage(id)
                }
                // Sign-in is requested only when no token is present and isAuthError accepts the
                // failure; any other error shows BackendUtils.toUserMessage(e).
                val noToken = store.session.auth.tokenProvider().isBlank()
                val loginRequired = noToken && isAuthError(e)
                needsSignIn.value = loginRequired
                error.value = if (loginRequired) {
                    context.getString(R.string.ad_unlock_sign_in)
                } else {
                    BackendUtils.toUserMessage(e)
                }
                player.pause()
            } finally {
                // Runs on every exit, including the early returns and cancellation, so the hold is
                // not left set.
                adHold.value = false
            }
        }
    }
}
