package com.melvivo.play.testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, as the device would, for at most [seconds]. */
fun runUntil(seconds: Int = 20, done: () -> Boolean) {
    FreshUiDispatcher.ensure()
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
