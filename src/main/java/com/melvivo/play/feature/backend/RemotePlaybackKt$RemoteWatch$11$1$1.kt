package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.PlaybackEvent

/** The watch pager's return to the page of a retried episode (EpisodeRetryAction launches it). */
internal class `RemotePlaybackKt$RemoteWatch$11$1$1`(
    private val pager: PagerState,
    private val event: PlaybackEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pager.scrollToPage(event.index)
}
