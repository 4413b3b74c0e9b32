/*
 * Creates a ShortVideoPlayer and stores it in the controller state, releasing it whenever
 * cancellation or a failure keeps it from being stored.
 */
@file:JvmName("ShortVideoSurfaceLaunch")

package com.melvivo.play.framework.player

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend fun createShortVideoPlayer(
    context: Context,
    config: PlayerConfig,
    controller: MutableState<ShortVideoPlayer?>,
) {
    var created: ShortVideoPlayer? = null
    try {
        // Finish creation even when cancelled so the player can still be released below.
        withContext(NonCancellable) {
            created = ShortVideoPlayer.create(context, config)
        }
        currentCoroutineContext().ensureActive()
        controller.value = created
    } finally {
        // When cancellation struck after creation, controller holds another value, so the new
        // player is released; a failed creation leaves created null.
        if (controller.value != created) created?.release()
    }
}
