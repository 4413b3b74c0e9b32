/*
 * Suspend lambda whose body completes at once with the empty string. invoke runs that body on a
 * fresh instance and returns the same value itself.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class EmptyStringLambda(
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return EmptyStringLambda(@Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        (create(completion) as EmptyStringLambda).invokeSuspend(Result.success(Unit))
        return ""
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows if the lambda was started with a failed result. Otherwise there is
                // nothing to await, so the body returns immediately.
                result.getOrThrow()
                return ""
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
