/*
 * Suspend lambda that returns the access_token of the TokenResponse it was built with, never
 * suspending. Each create call makes a new instance bound to the same token.
 */
package com.melvivo.play.feature.backend

import identity.TokenResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ResponseAccessTokenLambda(
    private val token: TokenResponse,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<*>) -> Any? {
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ResponseAccessTokenLambda(
            token,
            @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)
        ) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<*>): Any? {
        return (create(completion) as ResponseAccessTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // getOrThrow first rethrows a failed start result. There is no second state,
                // because nothing here suspends.
                return token.access_token
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
