/*
 * Resumes the emit of an AssociateToCollector. On every invokeSuspend call it stores the result,
 * sets the sign bit of label and re-enters that collector's emit with itself as the continuation,
 * returning what emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.AssociateToCollector
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt\$associateTo\$2", f = "Collection.kt", l = [196], m = "emit", v = 1)
class `FlowKt__CollectionKt$associateTo$2$emit$1` : ContinuationImpl {
    var l0: Any? = null
    var l1: Any? = null
    var result: Any? = null
    var label: Int = 0
    /**
     * Set once by the constructor, so resumes always go back to this collector.
     */
    internal val outer: AssociateToCollector

    constructor(collector: AssociateToCollector, completion: Continuation<Any?>?) : super(completion) {
        this.outer = collector
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Resumes the collector's emit with this continuation.
        return outer.emit(null, this)
    }
}
