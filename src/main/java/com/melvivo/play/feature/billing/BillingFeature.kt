package com.melvivo.play.feature.billing

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.BillingTrace
import unnamed.LogText

/**
 * Base of a billing feature: its jobs run on the main thread, and a failure of one of them goes to
 * [reportError] instead of crashing the app.
 */
abstract class BillingFeature : FeatureState {
    private val job = SupervisorJob()
    @JvmField val scope = CoroutineScope(job + Dispatchers.Main + CoroutineExceptionHandler { _, error -> reportError(error) })
    private var running = 0

    override val closed: Boolean
        get() = !job.isActive

    /** Set while purchases are being recovered, so recoveries never overlap. */
    @Volatile var recovering = false

    override fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
        if (running++ == 0) onBusyChanged(true)
        try {
            block()
        } finally {
            if (--running == 0) onBusyChanged(false)
        }
    }

    /** Called on the main thread when the first job starts and when the last one ends. */
    protected open fun onBusyChanged(busy: Boolean) {}

    open fun reportError(error: Throwable) {
        BillingTrace.log("error", error.describe())
    }

    fun logResult(tag: String, result: Any?) {
        BillingTrace.log(tag, LogText.clean(result?.toString()))
    }
}
