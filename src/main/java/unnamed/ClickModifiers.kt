/*
 * Forwards clickable calls unchanged to ClickableModifiers, whose mask decides which of enabled,
 * label and role stay at their defaults.
 */
package unnamed

import androidx.compose.ui.Modifier

/** Modifier.clickable, as ClickableModifiers. */
object ClickModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ClickRole?, onClick: Function0<*>, mask: Int): Modifier =
        ClickableModifiers.clickable(modifier, enabled, onClickLabel, role, onClick, mask)
}
