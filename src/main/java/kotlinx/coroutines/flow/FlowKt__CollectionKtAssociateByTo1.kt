/*
 * Keeps the suspended state of associateByTo, which fills a caller-typed map M whose key type
 * accepts K and whose value type accepts T. Unlike associate, state 0 builds no map: it clears l0
 * to l2 and i0 and sets label to 1. State 1 casts l1 to M and returns it once the resumed result
 * is checked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.ContinuationErrors
import unnamed.CoroutineDebugInfo

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CollectionKt", f = "Collection.kt", l = [129], m = "associateByTo", v = 1)
internal class `FlowKt__CollectionKt$associateByTo$1`<T, K, M : MutableMap<in K, in T>> : ContinuationImpl {
    var l0: Any? = null
    /**
     * The slot state 1 reads back and returns as the destination of type M.
     */
    var l1: Any? = null
    var l2: Any? = null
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
            // Worked: label 1 is stored as -2147483647 by the flagging above and restored to 1
            // here.
            this.label = flagged - Int.MIN_VALUE
        } else {
            `$completion` = `FlowKt__CollectionKt$associateByTo$1`<T, K, M>(this, 0)
        }
        val `$result` = `$completion`.result
        val `$COROUTINE_SUSPENDED` = CoroutineSingletons.COROUTINE_SUSPENDED
        when (`$completion`.label) {
            0 -> {
                Result<Any?>(`$result`).throwOnFailure()
                `$completion`.l0 = null
                `$completion`.l1 = null
                `$completion`.l2 = null
                `$completion`.i0 = 0
                `$completion`.label = 1
                throw NullPointerException()
            }
            1 -> {
                val destination = `$completion`.l1 as M?
                Result<Any?>(`$result`).throwOnFailure()
                return destination
            }
            else -> {
                // Reached for any label but 0 or 1; if the helper returns, the method returns
                // null.
                ContinuationErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
