/*
 * Resumes the emit of an AssociateWithToCollector. invokeSuspend keeps the given result, sets the
 * sign bit of label and calls that collector's emit again with itself as the continuation,
 * returning emit's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.AssociateWithToCollector
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt\$associateWithTo\$2", f = "Collection.kt", l = [250], m = "emit", v = 1)
class `FlowKt__CollectionKt$associateWithTo$2$emit$1` : ContinuationImpl {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var result: Any? = null
    var label: Int = 0
    internal val outer: AssociateWithToCollector

    constructor(collector: AssociateWithToCollector, completion: Continuation<Any?>?) : super(completion) {
        this.outer = collector
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The low bits survive: a label of 1 becomes -2147483647 here, so the state number is
        // still readable.
        label = label or Int.MIN_VALUE
        // Resumes the collector's emit with this continuation.
        return outer.emit(null, this)
    }
}
