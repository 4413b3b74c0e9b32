/*
 * Exposes CircleShape, a RoundedCornerShape with half-size corners, as a static field.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object Shapes {
    @JvmField
    val CIRCLE: RoundedCornerShape = CircleShape
}
