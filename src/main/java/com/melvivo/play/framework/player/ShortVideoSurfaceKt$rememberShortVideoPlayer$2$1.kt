/*
 * Runs as a suspending lambda with a CoroutineScope argument: each invoke passes the context,
 * config and controller state captured at construction to createShortVideoPlayer and returns once
 * that call finishes.
 */
package com.melvivo.play.framework.player

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** rememberShortVideoPlayer's effect: builds the player for [config] into [controller]. */
class `ShortVideoSurfaceKt$rememberShortVideoPlayer$2$1`(
    private val context: Context,
    private val config: PlayerConfig,
    private val controller: MutableState<ShortVideoPlayer?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        createShortVideoPlayer(context, config, controller)
    }
}
