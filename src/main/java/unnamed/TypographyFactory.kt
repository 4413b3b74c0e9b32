package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/** Font entries of the app's font family, and Image. */
object TypographyFactory {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha) with no colour filter. */
    @Composable
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
    ) {
        Image(painter, contentDescription, modifier, alignment, contentScale, alpha)
    }

    /**
     * A font of the given weight. The decompiled call lost the font resource it names (the tree
     * has no font file), so the entry is the device's sans-serif face at that weight, with the
     * caller's variation settings. Mask bit 1 means the weight was left to its default, Normal.
     */
    @JvmStatic
    fun font(weight: FontWeight?, variationSettings: FontVariation.Settings, mask: Int): Font =
        Font(
            DeviceFontFamilyName("sans-serif"),
            if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight,
            FontStyle.Normal,
            variationSettings,
        )
}
