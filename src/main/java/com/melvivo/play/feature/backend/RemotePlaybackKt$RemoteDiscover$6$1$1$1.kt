package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.RemoteDiscoverResult

/** The current discover page's playback, once its lease or player changes: chosen as the feed's [media], its player followed into [position] (ms). */
internal class `RemotePlaybackKt$RemoteDiscover$6$1$1$1`(
    private val result: RemoteDiscoverResult,
    private val position: MutableState<Any?>,
    private val media: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        media.value = result
        result.player?.state?.collect { position.value = it.positionMs }
    }
}
