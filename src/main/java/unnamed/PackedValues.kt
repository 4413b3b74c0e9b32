package unnamed

import androidx.compose.ui.graphics.Color

/** Color equality on packed colour values (Color.equals). */
object PackedValues {
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
