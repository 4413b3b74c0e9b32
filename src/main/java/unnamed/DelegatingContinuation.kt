@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * A [Continuation] which delegates the actual execution to [delegate], while providing a custom [context].
 */
class DelegatingContinuation(val delegate: Continuation, context: ExecutionContext) :
    Continuation, StackFrame {
    /**
     * The delegate must also be a StackFrame, or this getter fails its cast.
     */
    override val callerFrame: StackFrame
        get() = delegate as StackFrame

    override val context: ExecutionContext = context

    override fun resumeWith(result: Any?) {
        // The delegate must be a BaseContinuationImpl, or resumeWith fails with
        // ClassCastException.
        delegate as BaseContinuationImpl
        delegate.resumeWith(result)
    }
}
