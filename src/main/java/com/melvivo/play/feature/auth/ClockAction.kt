/*
 * Supplies the current wall-clock time in epoch milliseconds as a callable object.
 */
package com.melvivo.play.feature.auth

internal object ClockAction: () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
