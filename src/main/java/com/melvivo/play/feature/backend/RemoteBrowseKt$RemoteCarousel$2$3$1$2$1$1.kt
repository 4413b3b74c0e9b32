package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.HistoryEntry2

/**
 * The coroutine a carousel dot's click launches (CarouselLoadAction): scrolls the looping pager to
 * the nearest copy of the card at [index].
 */
internal class `RemoteBrowseKt$RemoteCarousel$2$3$1$2$1$1`(
    private val index: Int,
    private val pagerState: PagerState,
    private val cards: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        scrollToNearestCopy(index, pagerState, cards as List<HistoryEntry2>)
    }
}
