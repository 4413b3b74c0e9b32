/*
 * Turns frame timestamps into a repeating 0..1 phase and loops until the calling coroutine is
 * cancelled.
 */
package com.melvivo.play.framework.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos

/**
 * 跳动字符的帧时钟循环：每帧按自首帧起的已过时间与 [cycleMs] 把 [clockDelegate] 更新为 0..1 的相位值。
 *
 * 协程上下文必须携带 MonotonicFrameClock。
 */
internal suspend fun bouncingLettersFrameLoop(
    cycleMs: Int,
    clockDelegate: MutableFloatState
) {
    // 首帧时间作为起点
    var start = 0L
    while (true) {
        withFrameNanos { frameNanos ->
            if (start == 0L) {
                start = frameNanos
            }
            val elapsedMs = (frameNanos - start) / 1_000_000
            // With cycleMs 1000, 2500 ms elapsed gives 500 / 1000 = 0.5, so the phase wraps back
            // to 0 at each cycle.
            val t = ((elapsedMs % cycleMs)).toFloat() / cycleMs.toFloat()
            clockDelegate.floatValue = t
        }
    }
}
