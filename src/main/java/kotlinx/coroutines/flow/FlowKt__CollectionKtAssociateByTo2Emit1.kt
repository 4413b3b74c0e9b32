/*
 * Resumes the emit of an AssociateByToCollector. Each run of invokeSuspend saves the incoming
 * result, sets the sign bit of label and calls emit on that collector with itself as the
 * continuation, passing on whatever emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.AssociateByToCollector
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt\$associateByTo\$2", f = "Collection.kt", l = [130], m = "emit", v = 1)
class `FlowKt__CollectionKt$associateByTo$2$emit$1` : ContinuationImpl {
    var l0: Any? = null
    var l1: Any? = null
    var result: Any? = null
    var label: Int = 0
    /**
     * Fixed in the constructor, so every resume goes back to the same collector.
     */
    internal val outer: AssociateByToCollector

    constructor(collector: AssociateByToCollector, completion: Continuation<Any?>?) : super(completion) {
        this.outer = collector
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Resumes the collector's emit with this continuation.
        return outer.emit(null, this)
    }
}
