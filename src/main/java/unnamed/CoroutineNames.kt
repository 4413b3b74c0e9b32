package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

// Shrunk names of kotlinx.coroutines and Kotlin coroutine types.

/** The continuation that kotlinx-coroutines-android's HandlerContext resumes after a delay. */
typealias ResultDispatcher = CancellableContinuation<Unit>

/** The dispatcher it is resumed on, undispatched. */
typealias DeliveryTarget = CoroutineDispatcher
