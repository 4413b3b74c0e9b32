package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * The player's pinch zoom: [zoomFactor] from 1 to 3 and the pan [offset], kept so the zoomed video
 * still covers the view. Gestures change it only while [enabled]; [active] holds during a gesture.
 */
class ZoomState(val enabled: State<Boolean>) {
    /** Whether zooming was allowed when the current gesture began. */
    var previousEnabled = false

    /** The zoom the current gesture has applied so far. */
    var scale = 1f

    val active: MutableState<Boolean> = mutableStateOf(false)
    val zoomFactor: MutableFloatState = mutableFloatStateOf(1f)
    var offset by mutableStateOf(Offset.Zero)

    /** A two-finger step: zooms by [zoom] and pans by [pan], within bounds for a view of [size]. */
    fun onTransform(zoom: Float, pan: Offset, centroid: Offset, size: IntSize) {
        if (!previousEnabled) return
        scale *= zoom
        zoomFactor.floatValue = (zoomFactor.floatValue * zoom).coerceIn(1f, 3f)
        offset += pan
        setCentroid(size)
    }

    /** Keeps [offset] within what the zoomed video can move in a view of [size]. */
    fun setCentroid(size: IntSize) {
        val maxX = size.width * (zoomFactor.floatValue - 1f) / 2f
        val maxY = size.height * (zoomFactor.floatValue - 1f) / 2f
        offset = Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
    }

    /** Ends the gesture; back at 1x the pan is dropped. */
    fun end() {
        active.value = false
        if (zoomFactor.floatValue <= 1f) offset = Offset.Zero
    }
}
