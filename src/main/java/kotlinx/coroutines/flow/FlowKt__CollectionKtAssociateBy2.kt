/*
 * Keeps the suspended state of the associateBy form that maps each key K to a value V. It follows
 * the same two states as the other associate frames but has five object slots. State 0 stores a
 * new mutableMapOf destination in l4 after clearing l0 to l3, then sets label to 1. State 1 casts
 * l4 back to a map and returns it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.ContinuationErrors
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt", f = "Collection.kt", l = [365], m = "associateBy", v = 1)
internal class `FlowKt__CollectionKt$associateBy$2`<T, K, V> : ContinuationImpl {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var l3: Any? = null
    /**
     * The fifth slot, the only one state 0 fills with a value; it holds the destination map.
     */
    var l4: Any? = null
    var result: Any? = null
    var label: Int = 0
    var i0: Int = 0
    var i1: Int = 0

    constructor(completion: Continuation<Any?>?) : super(completion)
    constructor(completion: Continuation<Any?>?, marker: Int) : super(completion)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var `$completion` = this
        this.result = result.value
        // The sign bit marks a resumed call; it is cleared again right away.
        val flagged = this.label or Int.MIN_VALUE
        this.label = flagged
        if ((flagged and Int.MIN_VALUE) != 0) {
            // Worked: a first entry with label 0 gives 0 or Int.MIN_VALUE = Int.MIN_VALUE, and
            // subtracting it yields 0 again.
            this.label = flagged - Int.MIN_VALUE
        } else {
            `$completion` = `FlowKt__CollectionKt$associateBy$2`<T, K, V>(this, 0)
        }
        val `$result` = `$completion`.result
        val `$COROUTINE_SUSPENDED` = CoroutineSingletons.COROUTINE_SUSPENDED
        when (`$completion`.label) {
            0 -> {
                Result<Any?>(`$result`).throwOnFailure()
                val destination = mutableMapOf<K, V>()
                `$completion`.l0 = null
                `$completion`.l1 = null
                `$completion`.l2 = null
                `$completion`.l3 = null
                `$completion`.l4 = destination
                `$completion`.i0 = 0
                `$completion`.i1 = 0
                `$completion`.label = 1
                throw NullPointerException()
            }
            1 -> {
                // A failed resume result is rethrown by the next call before this map can be
                // returned.
                val destination = `$completion`.l4 as Map<*, *>?
                Result<Any?>(`$result`).throwOnFailure()
                return destination
            }
            else -> {
                ContinuationErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
