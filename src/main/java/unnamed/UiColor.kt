package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colours on packed values, as ColorTools; an instance is one boxed colour (a gradient stop, say)
 * holding its packed [value].
 */
class UiColor(@JvmField val value: Long) {
    companion object {
        @JvmField
        val BLACK: Long = Color.Black.value.toLong()

        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        @JvmField
        val ACCENT: Long = UiComponents.ACCENT_COLOR

        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = ColorTools.withAlpha(alpha, color)
    }
}
