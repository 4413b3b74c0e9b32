/*
 * Requests an episode's ad label in the background, and requests it again once the label expires.
 * Each of the two suspend-lambda classes captures its inputs and forwards them to one private
 * function. Both functions ignore ordinary exceptions but rethrow cancellation.
 */
package com.melvivo.play.feature.backend

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 可用时在后台对该集查一次广告标签；请求失败时忽略，取消则继续抛出。
 */
private suspend fun episodeAdRequiredCheck(
    eligEligible: Boolean,
    episodeApi: EpisodeApi,
    episodeId: String,
) {
    // An ineligible episode makes no request at all.
    if (!eligEligible) return
    try {
        episodeApi.adWall.checkLabel(episodeId, false)
    } catch (e: CancellationException) {
        // Rethrown first so that cancelling the effect is not swallowed by the generic catch
        // below.
        throw e
    } catch (_: Exception) {
        // offline or API failure: ignored
    }
}

/** 标签带有到期时间时：到期后再等一秒，在后台再请求一次标签。 */
private suspend fun episodeAdLabelRefresh(
    disabledLabel: AdLabel?,
    eligIsEligible: Boolean,
    episodeApi: EpisodeApi,
    episodeId: String,
) {
    // With no label or no expiry time, nothing is scheduled.
    val t = disabledLabel ?: return
    val exp = t.expiresAt ?: return
    if (!eligIsEligible) return
    val deltaMs = exp - System.currentTimeMillis()
    // A past expiry clamps to zero, so a label that expired 500 ms ago still waits 1000 ms.
    val waitMs = if (deltaMs < 0) 0L else deltaMs
    delay(waitMs + 1000L)
    try {
        episodeApi.adWall.checkLabel(episodeId, true)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
    }
}

/** The episode cell's first effect (keyed on ad wall, user, episode and ad requirement): [episodeAdRequiredCheck]. */
internal class `EpisodeAdLabelsKt$rememberEpisodeAdRequired$1$1`(
    private val adRequired: Boolean,
    private val episodeApi: EpisodeApi,
    private val episodeId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = episodeAdRequiredCheck(adRequired, episodeApi, episodeId)
}

/** The episode cell's second effect (also keyed on the label's fetch time): [episodeAdLabelRefresh]. */
internal class `EpisodeAdLabelsKt$rememberEpisodeAdRequired$2$1`(
    private val label: AdLabel?,
    private val adRequired: Boolean,
    private val episodeApi: EpisodeApi,
    private val episodeId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = episodeAdLabelRefresh(label, adRequired, episodeApi, episodeId)
}
