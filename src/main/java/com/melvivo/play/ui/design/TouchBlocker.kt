package com.melvivo.play.ui.design

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * A pointer-input handler that keeps listening without consuming: its node is hit first, so the
 * touches stop at it and never reach what lies beneath.
 */
object TouchBlocker {
    @JvmField
    val handler = PointerInputEventHandler { awaitPointerEventScope { keepAlivePointerLoop() } }
}
