package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.ProgressEvent

/**
 * The drain coroutine of [ProgressWriter] (its constructor launches it on the store's scope):
 * reports each queued event of the writer's playback session to the gateway, in order, and on a
 * null, the end of the session, ends the session and stops. A failed report is dropped; the next
 * event carries a newer position.
 */
internal class `ProgressWriter$1`(
    private val writer: ProgressWriter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val playback = writer.owner.session.playbackApi
        for (item in writer.channel) {
            val event = item as ProgressEvent? ?: break
            try {
                playback.progress(writer.key, 0L, event.position, event.duration)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // dropped: the next report carries a newer position
            }
        }
        writer.writeEnd()
    }
}
