/*
 * Holds the suspended state of gateway.ensureGuest. label records where to resume, result holds
 * the value delivered on resume, and spilled0 and spilled1 carry locals across the suspension.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EnsureGuestContinuation(
    private val gateway: GatewayRuntime,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var spilled0: Any? = null
    var spilled1: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function to resume with this continuation.
        label = label or Integer.MIN_VALUE
        return gateway.ensureGuest(this)
    }
}
