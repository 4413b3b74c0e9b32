package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The watch pager's scroll to a picked episode (ResetPositionAction launches it): [scrollToNumber]. */
internal class `RemotePlaybackKt$RemoteWatch$9$2$4$1$1`(
    private val pager: PagerState,
    private val number: Int,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToNumber(pager, number, count)
}
