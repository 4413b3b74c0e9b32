package com.melvivo.play.feature.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A billing feature's running state: its jobs, until it is closed. */
interface FeatureState {
    val closed: Boolean

    fun launch(block: suspend CoroutineScope.() -> Unit): Job
}
