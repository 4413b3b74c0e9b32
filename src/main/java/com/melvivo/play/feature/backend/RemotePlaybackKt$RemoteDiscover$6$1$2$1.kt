package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.RemoteDiscoverResult

/** A message keeping the current discover page from playing ends the clean screen, so it is seen. */
internal class `RemotePlaybackKt$RemoteDiscover$6$1$2$1`(
    private val result: RemoteDiscoverResult,
    private val onClean: (Any?) -> Any?,
    private val clean: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.pendingPlayId != null && clean.value == true) {
            clean.value = false
            onClean(false)
        }
    }
}
