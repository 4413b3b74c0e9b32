/*
 * Suspends on every Final-pass pointer event and ignores it, so this loop ends only on
 * cancellation.
 */
package com.melvivo.play.ui.design

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * 在 Final 阶段持续等待指针事件，使指针输入协程保持存活。
 */
internal suspend fun AwaitPointerEventScope.keepAlivePointerLoop() {
    while (true) {
        awaitPointerEvent(PointerEventPass.Final)
    }
}
