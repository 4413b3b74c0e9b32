package unnamed

import androidx.compose.ui.graphics.Color

/** Color.White, Color.Black and Color.copy(alpha) on packed colour values. */
object ColorTools {
    @JvmField
    val white: Long = Color.White.value.toLong()

    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
