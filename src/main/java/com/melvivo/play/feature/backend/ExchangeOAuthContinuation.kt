/*
 * Saves the state of a suspended gateway.exchangeOAuth call. Five spilled slots and flag0 keep its
 * locals, label marks the resume point, and result holds the delivered value.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ExchangeOAuthContinuation(
    private val gateway: GatewayRuntime,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var spilled0: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var spilled3: Any? = null
    var spilled4: Any? = null
    var flag0: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function to resume with this continuation.
        label = label or Integer.MIN_VALUE
        // Only this continuation carries state into the re-entry; the other four arguments are
        // passed as null.
        return gateway.exchangeOAuth(null, null, null, null, this)
    }
}
