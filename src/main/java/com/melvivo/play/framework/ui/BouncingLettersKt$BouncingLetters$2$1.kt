/*
 * Runs as a suspending lambda with a CoroutineScope argument: each invoke hands the captured
 * cycleMs and cycleProgress state to bouncingLettersFrameLoop and returns only when that loop
 * returns.
 */
package com.melvivo.play.framework.ui

import androidx.compose.runtime.MutableFloatState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** BouncingLetters' effect: drives [cycleProgress] through each [cycleMs]-long cycle, frame by frame. */
class `BouncingLettersKt$BouncingLetters$2$1`(
    private val cycleMs: Int,
    private val cycleProgress: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bouncingLettersFrameLoop(cycleMs, cycleProgress)
    }
}
