package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Foundation's size modifiers, whose Dp parameters Java can't pass. The mask is the Kotlin
 * default-argument mask of heightIn(min, max) / widthIn(min, max): bit 0 leaves min, bit 1 max unset.
 */
object SizeModifiers {
    @JvmField
    val fillSize: Modifier = Modifier.fillMaxSize()

    @JvmField
    val fillWidth: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmField
    val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** heightIn(min = min.dp). */
    @JvmStatic
    fun minHeight(modifier: Modifier, min: Float, mask: Int): Modifier =
        modifier.heightIn(min = if (mask and 1 != 0) Dp.Unspecified else min.dp)

    /** widthIn(max = max.dp). */
    @JvmStatic
    fun maxWidth(modifier: Modifier, max: Float, mask: Int): Modifier =
        modifier.widthIn(max = if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** sizeIn(minWidth, minHeight, maxWidth); the mask's bits 0-3 leave minWidth, minHeight, maxWidth, maxHeight unset. */
    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(
            minWidth = if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            minHeight = if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
            maxWidth = if (mask and 4 != 0) Dp.Unspecified else maxWidth.dp,
        )
}
