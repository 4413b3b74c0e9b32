/*
 * Keeps the suspended state of GrpcLoggingInterceptor.intercept. Six object slots and two Long
 * slots survive the suspension, label marks the resume point, and result holds the resumed value.
 */
package com.melvivo.play.feature.backend

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InterceptContinuation<Q, R>(
    private val interceptor: GrpcLoggingInterceptor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var spilled0: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var spilled3: Any? = null
    var spilled4: Any? = null
    var spilled5: Any? = null
    /**
     * The two Long slots are typed primitives, kept apart from the Any? slots so that Long locals
     * are stored without boxing.
     */
    var savedLong0: Long = 0L
    var savedLong1: Long = 0L

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function to resume with this continuation.
        label = label or Integer.MIN_VALUE
        // Only this continuation carries state into the re-entry; the other three arguments are
        // passed as null.
        return interceptor.intercept(null, null, null, this)
    }
}
