package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Modifier.clickable(enabled, onClickLabel, role, onClick). The mask is the Kotlin
 * default-argument mask of clickable(enabled, onClickLabel, role, interactionSource, onClick):
 * bit 0 leaves enabled true, bit 1 no label, bit 2 no role (bit 3, no interaction source, is the
 * only choice here).
 */
object ClickableModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ClickRole?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role?.role,
        ) { onClick() }
}
