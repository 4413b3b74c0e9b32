package com.melvivo.play.ui.design

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 刷新状态保持的时长
private const val RefreshPulseDelayMillis = 400L

/**
 * 把 [refreshing] 置为 true，保持 400ms 后恢复为 false。
 */
suspend fun refreshPulse(refreshing: MutableState<Boolean>) {
    refreshing.value = true
    delay(RefreshPulseDelayMillis)
    // Skipped if cancelled during the delay, leaving refreshing true.
    refreshing.value = false
}
