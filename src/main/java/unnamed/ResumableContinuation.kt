package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

/**
 * A suspended caller waiting for one result (kotlinx's cancellable continuation, by the shrunk name): its state is
 * [PendingState] until it has been resumed or cancelled.
 */
class ResumableContinuation(private val continuation: CancellableContinuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = continuation.context

    override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)

    fun getState(): Any = if (continuation.isActive) PendingState else Done

    private object Done
}

/** The state of a continuation that has not completed yet. */
object PendingState
