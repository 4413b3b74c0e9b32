/*
 * Writes the received string into result[0], then counts down the latch to release a waiting
 * thread.
 */
package com.galdelia.android.utils

import java.util.concurrent.CountDownLatch

private class StartedCallback(
    private val result: Array<String>,
    private val latch: CountDownLatch
) : (String) -> Unit {
    override fun invoke(value: String) {
        result[0] = value
        latch.countDown()
    }
}
