package unnamed

import androidx.compose.ui.graphics.Color

/** Colours on packed values, as ColorTools. */
object UiColor {
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ColorTools.withAlpha(alpha, color)
}
