/*
 * Suspend lambda that, when invoked, clears the gateway's session store, calls bumpSessionVersion
 * and completes with Unit without ever suspending.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ClearSessionLambda(
    private val gateway: GatewayRuntime,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<*>) -> Any? {
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ClearSessionLambda(gateway, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<*>): Any? {
        (create(completion) as ClearSessionLambda).invokeSuspend(Result.success(Unit))
        // State 0 never suspends, so the body has already finished when invoke returns Unit and
        // discards invokeSuspend's result.
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The store is cleared before the version is bumped, so the version only changes
                // once the store is already empty.
                gateway.sessionStore.clear()
                gateway.bumpSessionVersion()
                return Unit
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
