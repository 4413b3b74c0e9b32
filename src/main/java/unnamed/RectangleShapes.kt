/*
 * Exposes Compose's RectangleShape, with square corners, as a static field.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object RectangleShapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}
