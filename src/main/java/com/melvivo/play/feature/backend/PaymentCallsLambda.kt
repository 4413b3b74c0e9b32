/*
 * Suspend lambda that fetches an access token for the user id owner. It checks that the session
 * belongs to that user both before and after the fetch. Every failed check throws
 * IllegalStateException, so a caller gets either a non-blank token for owner or an exception.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PaymentCallsLambda(
    private val owner: String,
    private val gateway: GatewayRuntime,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<*>) -> Any? {
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return PaymentCallsLambda(owner, gateway, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>)) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<*>): Any? {
        return (create(completion) as PaymentCallsLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                check(owner.isNotBlank())
                // The session's current user must already be owner before any token is requested.
                // For example, owner "u1" with a null token or with user id "u2" throws here.
                check(gateway.sessionStore.token?.user?.id == owner)
                label = 1
                val accessToken = gateway.accessToken(this)
                if (accessToken == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // When accessToken returns without suspending, validation runs at once. Otherwise
                // it runs in state 1 on the resumed value.
                return checkToken(accessToken as String)
            }
            1 -> {
                result.getOrThrow()
                return checkToken(result.getOrNull() as String)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Re-checks the owner after the token arrives, since the session may have changed while
     * accessToken was suspended. It also rejects a blank token.
     */
    private fun checkToken(accessToken: String): Any? {
        check(accessToken.isNotBlank())
        check(gateway.sessionStore.token?.user?.id == owner)
        return accessToken
    }
}
