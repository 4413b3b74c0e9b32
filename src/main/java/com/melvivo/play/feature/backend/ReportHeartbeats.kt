/*
 * Waits 15 seconds each round and, if the latest snapshot shows the user logged in, writes a
 * heartbeat with its lease and position. The loop ends only when the cancellable delay is
 * cancelled.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.backend.model.ProgressReason
import kotlinx.coroutines.delay
import unnamed.ProgressSnapshot

internal suspend fun reportHeartbeats(
    writer: ProgressWriter,
    latest: MutableState<ProgressSnapshot>,
) {
    while (true) {
        delay(15_000L)
        if (latest.value.isLoggedIn) {
            writer.write(latest.value.lease, latest.value.position, ProgressReason.PROGRESS_REASON_HEARTBEAT)
        }
    }
}
