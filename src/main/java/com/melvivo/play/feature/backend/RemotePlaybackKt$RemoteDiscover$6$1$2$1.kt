package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.RemoteDiscoverResult

/** A message keeping the current discover page from playing ends the clean screen ([clearCleanFlag]), so it is seen. */
internal class `RemotePlaybackKt$RemoteDiscover$6$1$2$1`(
    private val result: RemoteDiscoverResult,
    private val onClean: (Any?) -> Any?,
    private val clean: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (clean.value != true) return
        clearCleanFlag(result.pendingPlayId, clean as MutableState<Boolean>)
        if (clean.value == false) onClean(false)
    }
}
