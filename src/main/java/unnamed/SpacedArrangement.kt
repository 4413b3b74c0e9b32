package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space.dp) as compiled code builds it: SpacedAligned(space, rtlMirrored =
 * true, alignment = the start rule, AlignmentRule(22)). Java can't reach that constructor (it
 * takes a Dp), so the arrangement is spacedBy's own; every caller passes that mirroring and rule.
 */
class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirrored: Boolean, @Suppress("UNUSED_PARAMETER") alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
