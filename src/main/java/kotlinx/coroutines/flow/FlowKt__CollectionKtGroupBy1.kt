/*
 * Keeps the suspended state of groupBy, whose destination maps each key K to a MutableList of
 * elements T. State 0 builds the empty map with mutableMapOf, stores it in l3, resets the other
 * slots and counters, and sets label to 1. State 1 casts l3 back, rethrows a failed resume result,
 * and returns the map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.ContinuationErrors
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt", f = "Collection.kt", l = [365], m = "groupBy", v = 1)
internal class `FlowKt__CollectionKt$groupBy$1`<T, K> : ContinuationImpl {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    /**
     * Holds the grouping map from state 0 until state 1 returns it.
     */
    var l3: Any? = null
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
            // Worked: label 1 becomes -2147483647 when flagged and 1 again here.
            this.label = flagged - Int.MIN_VALUE
        } else {
            `$completion` = `FlowKt__CollectionKt$groupBy$1`<T, K>(this, 0)
        }
        val `$result` = `$completion`.result
        val `$COROUTINE_SUSPENDED` = CoroutineSingletons.COROUTINE_SUSPENDED
        when (`$completion`.label) {
            0 -> {
                Result<Any?>(`$result`).throwOnFailure()
                // mutableMapOf is a LinkedHashMap, so keys stay in the order they are first put
                // in.
                val destination = mutableMapOf<K, MutableList<T>>()
                `$completion`.l0 = null
                `$completion`.l1 = null
                `$completion`.l2 = null
                `$completion`.l3 = destination
                `$completion`.i0 = 0
                `$completion`.i1 = 0
                `$completion`.label = 1
                throw NullPointerException()
            }
            1 -> {
                val destination = `$completion`.l3 as Map<*, *>?
                Result<Any?>(`$result`).throwOnFailure()
                return destination
            }
            else -> {
                // Labels other than 0 and 1 reach this helper; null is returned if the helper
                // returns.
                ContinuationErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
