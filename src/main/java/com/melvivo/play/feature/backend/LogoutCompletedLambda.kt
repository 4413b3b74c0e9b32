/*
 * Two-argument suspend lambda that sends a Logout gRPC request for one TokenResponse and completes
 * with true. It gives ApiCalls a resolveAccessToken that yields this token's access_token rather
 * than asking the gateway. It then runs the call through executeGuarded, resuming in state 1 if
 * that suspends.
 */
package com.melvivo.play.feature.backend

import common.Empty
import com.squareup.wire.GrpcCall
import identity.LogoutRequest
import identity.TokenResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LogoutCompletedLambda(
    private val gateway: GatewayRuntime,
    private val token: TokenResponse,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Continuation<*>) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LogoutCompletedLambda(gateway, token, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Continuation<*>): Any? {
        return (create(scope, completion) as LogoutCompletedLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val apiCalls = ApiCalls(resolveAccessToken = ResponseAccessTokenLambda(token, null))
                val call: GrpcCall<LogoutRequest, Empty> = gateway.getAuthCoreClient().Logout()
                // The request carries a fixed first field and the refresh_token of the token being
                // logged out.
                val request = LogoutRequest("microdrama", token.refresh_token)
                // label moves to 1 before executeGuarded, so a suspension inside it resumes in
                // state 1 rather than rebuilding and resending the request.
                label = 1
                if (apiCalls.executeGuarded(call, request, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Returns true whether the call finished at once or after resuming. The Empty response is
        // never inspected, while a failure delivered on resume is rethrown by getOrThrow instead.
        return true
    }
}
