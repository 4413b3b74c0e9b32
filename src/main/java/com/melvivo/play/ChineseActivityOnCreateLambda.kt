/*
 * Coroutine body that collects the activity's access-guard monitor state and hands each emitted
 * value to a StateCollector built with the saved instance state.
 */
package com.melvivo.play

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

class ChineseActivityOnCreateLambda(
    private val activity: ChineseActivity,
    private val savedInstanceState: Bundle?
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): kotlin.Unit {
        activity.accessGuard.manager.monitor.state.collect(StateCollector(activity, savedInstanceState))
        return kotlin.Unit
    }
}
