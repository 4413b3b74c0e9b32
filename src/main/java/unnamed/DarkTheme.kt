package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The colours and type of the app's dark screens (sign-in, splash). */
object DarkTheme {
    val primaryText = Color(0xFFF4F4F6)
    val secondaryText = Color(0xFF9999A3)
    val divider = Color(0x29FFFFFF)
    /** The pink of buttons and links on the dark screens. */
    val highlight = Color(0xFFFF9EB4)
    val onHighlight = Color(0xFF141417)
    val fontFamily: FontFamily = FontFamily.Default
}
