/*
 * Turns launch states into at most one call each on the activity, using its isLaunched and
 * isForeground flags as one-shot latches.
 */
package com.melvivo.play

import android.os.Bundle
import kotlinx.coroutines.delay
import unnamed.LaunchFinished
import unnamed.LaunchReady
import unnamed.LaunchState
import unnamed.ProgressEmitter

/**
 * 启动状态的收集端：就绪时只调用一次 [BaseActivity.onAccessGranted]，
 * 结束时只在等待 2 秒后调用一次 [BaseActivity.finishAllTasks]。
 */
class StateCollector(val activity: BaseActivity, bundle: Bundle?) : ProgressEmitter {
    override suspend fun emit(value: Any?) {
        handleState(value as LaunchState)
    }

    suspend fun handleState(state: LaunchState) {
        if (state == LaunchReady && !activity.isLaunched) {
            // The flag is set before the call, so a LaunchReady repeated during onAccessGranted is
            // ignored.
            activity.isLaunched = true
            activity.onAccessGranted()
        }
        if (state == LaunchFinished && !activity.isForeground) {
            activity.isForeground = true
            delay(2000)
            activity.finishAllTasks()
        }
    }
}
