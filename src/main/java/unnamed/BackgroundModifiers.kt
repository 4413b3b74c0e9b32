package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Modifier.background(color, shape) on a packed colour. */
object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** Modifier.background(brush, shape); the mask's bit 1 leaves the shape a rectangle. */
    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
}
