/*
 * Runs work only while the access state stays Allowed, rejecting up front otherwise and cancelling
 * the work if the state changes while it runs.
 */
package com.drarovel.accessguard

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Runs a service call only while access is allowed.
internal suspend fun <T> AccessGuard.protect(work: suspend () -> T): T = coroutineScope {
    if (accessState.value != CheckState.Allowed) {
        error("Service access unavailable")
    }
    val request =
        async(start = CoroutineStart.LAZY) {
            work()
        }
    // Starting undispatched makes the observer subscribe before the lazy request starts, and await
    // then rethrows the cancellation.
    val observer =
        launch(start = CoroutineStart.UNDISPATCHED) {
            accessState.first { it != CheckState.Allowed }
            request.cancel(CancellationException("Service access withdrawn"))
        }
    try {
        request.await()
    } finally {
        // Cancelling the observer lets the coroutine scope complete; it waits for every child it
        // starts.
        observer.cancel()
    }
}
