/*
 * Tracks one touch gesture on the video, from first press until every pointer lifts, and feeds it
 * into the shared ZoomState. Two or more pressed pointers drive pinch transforms. A single pointer
 * pans only while zoom is enabled, the zoom factor exceeds 1 and no multi-touch occurred in this
 * gesture. Events are read in the Initial pass and consumed once zooming or panning starts.
 */
package com.melvivo.play.feature.main

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import unnamed.ZoomState

internal suspend fun AwaitPointerEventScope.trackVideoZoom(state: ZoomState) {
    // Accepts an already consumed down, so tracking starts even over children that handle taps.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    var previous = down.position
    state.previousEnabled = state.enabled.value
    state.scale = 1f
    state.active.value = true
    try {
        var totalPan = Offset.Zero
        var panning = false
        var multiTouch = false
        do {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val changes = event.changes
            val pressed = changes.count { it.pressed }
            if (pressed >= 2) {
                state.onTransform(
                    event.calculateZoom(),
                    event.calculatePan(),
                    event.calculateCentroid(useCurrent = false),
                    size
                )
                // Once set, single-finger panning stays off for the rest of this gesture, even
                // after a finger lifts.
                multiTouch = true
            } else if (
                !multiTouch
                && state.enabled.value
                && state.zoomFactor.floatValue > 1f
            ) {
                val change = changes.first()
                val delta = change.position - previous
                previous = change.position
                totalPan += delta
                if (!panning) {
                    val distance = totalPan.getDistance()
                    if (distance > viewConfiguration.touchSlop) {
                        // Only the movement beyond the touch slop is applied when panning starts
                        val adjustment = (distance - viewConfiguration.touchSlop) / distance
                        state.offset += totalPan * adjustment
                        state.setCentroid(size)
                        panning = true
                    }
                } else {
                    state.offset += delta
                    state.setCentroid(size)
                }
            }
            // Before a zoom or pan begins, events stay unconsumed so other handlers still receive
            // taps.
            if (multiTouch || panning) {
                changes.forEach { it.consume() }
            }
        } while (changes.any { it.pressed })
    } finally {
        // Runs on cancellation too, so the gesture's state is closed however it ends.
        state.end()
    }
}
