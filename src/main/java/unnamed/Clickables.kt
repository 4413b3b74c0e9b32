package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). The
 * mask is the Kotlin default-argument mask of those six: bit 2 leaves enabled true, bit 3 no
 * label, bit 4 no role.
 */
object Clickables {
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: ClickRole?,
        onClick: Function0<*>,
        mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        enabled = if (mask and 4 != 0) true else enabled,
        onClickLabel = if (mask and 8 != 0) null else onClickLabel,
        role = if (mask and 16 != 0) null else role?.role,
    ) { onClick() }
}
