/*
 * Resumes the emit of an AssociateByToKeyCollector. invokeSuspend records the result it was given,
 * marks label with the sign bit and hands itself back to that collector's emit, returning emit's
 * result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.AssociateByToKeyCollector
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt\$associateByTo\$4", f = "Collection.kt", l = [163, 163], m = "emit", v = 1)
class `FlowKt__CollectionKt$associateByTo$4$emit$1` : ContinuationImpl {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var result: Any? = null
    var label: Int = 0
    internal val outer: AssociateByToKeyCollector

    constructor(collector: AssociateByToKeyCollector, completion: Continuation<Any?>?) : super(completion) {
        this.outer = collector
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit changes: a label of 1 reads -2147483647 afterwards, with its low bits
        // intact.
        label = label or Int.MIN_VALUE
        // Resumes the collector's emit with this continuation.
        return outer.emit(null, this)
    }
}
