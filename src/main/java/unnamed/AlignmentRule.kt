package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * Where a spaced arrangement puts its group of children in the free space: kind 22 is
 * Arrangement.spacedBy's rule, at the start.
 */
class AlignmentRule(private val kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = when (kind) {
        22 -> Alignment.Start.align(0, size, layoutDirection)
        else -> throw IllegalStateException("no alignment of kind $kind")
    }
}
