/*
 * Keeps the suspended state of the associateByTo form that puts values V under keys K into a
 * caller-typed map M. State 0 makes no map: it nulls l0 to l3, zeroes i0 and sets label to 1.
 * State 1 casts l1 to M, rethrows a failed resume result, and otherwise returns that map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.ContinuationErrors
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt", f = "Collection.kt", l = [162], m = "associateByTo", v = 1)
internal class `FlowKt__CollectionKt$associateByTo$3`<T, K, V, M : MutableMap<in K, in V>> : ContinuationImpl {
    var l0: Any? = null
    /**
     * Read by state 1 as the destination and returned after the cast to M.
     */
    var l1: Any? = null
    var l2: Any? = null
    var l3: Any? = null
    var result: Any? = null
    var label: Int = 0
    var i0: Int = 0

    constructor(completion: Continuation<Any?>?) : super(completion)
    constructor(completion: Continuation<Any?>?, marker: Int) : super(completion)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var `$completion` = this
        this.result = result.value
        // The sign bit marks a resumed call; it is cleared again right away.
        val flagged = this.label or Int.MIN_VALUE
        this.label = flagged
        if ((flagged and Int.MIN_VALUE) != 0) {
            // Worked: state 1 is flagged to -2147483647 and brought back to 1 by this subtraction.
            this.label = flagged - Int.MIN_VALUE
        } else {
            `$completion` = `FlowKt__CollectionKt$associateByTo$3`<T, K, V, M>(this, 0)
        }
        val `$result` = `$completion`.result
        val `$COROUTINE_SUSPENDED` = CoroutineSingletons.COROUTINE_SUSPENDED
        when (`$completion`.label) {
            0 -> {
                Result<Any?>(`$result`).throwOnFailure()
                `$completion`.l0 = null
                `$completion`.l1 = null
                `$completion`.l2 = null
                `$completion`.l3 = null
                `$completion`.i0 = 0
                // Label 1 makes the next entry to invokeSuspend take the branch that returns the
                // map.
                `$completion`.label = 1
                throw NullPointerException()
            }
            1 -> {
                val destination = `$completion`.l1 as M?
                Result<Any?>(`$result`).throwOnFailure()
                return destination
            }
            else -> {
                // Any label other than 0 and 1 is routed here; a return from the helper yields
                // null.
                ContinuationErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
