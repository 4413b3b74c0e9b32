package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.ProgressReason
import unnamed.ProgressRequest

/**
 * The members of [ProgressWriter] that its Kotlin fragment (ProgressWriter.kt) and its callers
 * hold, on the class built from ProgressWriter.java.
 */

/** Queues the position of [lease]'s episode with [reason]; the duration is the episode's. */
fun ProgressWriter.write(lease: ProgressRequest, position: Long, reason: ProgressReason) {
    reportProgress(position, lease.episode.durationMs, reason)
}

/** Ends the session for [ProgressWriter.key], returning any failure as a [Result]. */
suspend fun ProgressWriter.writeEnd(): Result<Unit> = runCatching {
    // runCatching also catches CancellationException, returning it as a failed Result.
    owner.session.playbackApi.endSession(key)
}
