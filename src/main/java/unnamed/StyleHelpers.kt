package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontVariation

/** Modifier.alpha and FontVariation.weight. */
object StyleHelpers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @JvmStatic
    fun weight(weight: Int): FontVariation.Setting = FontVariation.weight(weight)
}
