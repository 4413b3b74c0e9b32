/*
 * Gives Java layout code the node setters that AppHelper holds and Box's default TopStart
 * alignment, as static fields.
 */
package unnamed

import androidx.compose.ui.Alignment

/** ComposeUiNode setters (AppHelper's) and Box's default alignment. */
object LayoutNodes {
    @JvmField
    val setMeasurePolicy = AppHelper.START

    @JvmField
    val setModifier = AppHelper.brand26

    @JvmField
    val setCompositeKeyHash = AppHelper.brand29

    @JvmField
    val topStart: Alignment = Alignment.TopStart
}
