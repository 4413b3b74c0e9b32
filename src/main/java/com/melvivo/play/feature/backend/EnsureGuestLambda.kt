/*
 * Two-argument suspend lambda that ignores its first argument, awaits gateway.ensureGuest and
 * completes with Unit. The field runCatchingReceiver is that gateway.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class EnsureGuestLambda(
    private val runCatchingReceiver: GatewayRuntime,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Continuation<*>) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return EnsureGuestLambda(runCatchingReceiver, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Continuation<*>): Any? {
        return (create(scope, completion) as EnsureGuestLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // label is already 1 here, so if ensureGuest suspends, the resume lands in state
                // 1. That state only rethrows a failure before falling through to Unit.
                if (runCatchingReceiver.ensureGuest(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the immediate path and the resumed path end here, and ensureGuest's own return
        // value is discarded.
        return Unit
    }
}
