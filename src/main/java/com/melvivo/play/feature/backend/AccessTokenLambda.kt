/*
 * Wraps gateway.accessToken as a one-argument suspend function. Each invoke builds a fresh
 * instance bound to the caller's continuation. That instance calls accessToken in state 0 and, if
 * resumed, returns the resumed value in state 1.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class AccessTokenLambda(
    private val gateway: GatewayRuntime,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<*>) -> Any? {
    /**
     * Resume point: 0 before the accessToken call and 1 after it. Any other value means the lambda
     * was resumed without first being invoked.
     */
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return AccessTokenLambda(gateway, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<*>): Any? {
        return (create(completion) as AccessTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                return gateway.accessToken(this)
            }
            1 -> {
                result.getOrThrow()
                return result.getOrNull()
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
