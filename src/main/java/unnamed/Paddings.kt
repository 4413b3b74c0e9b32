/*
 * Lets Java code, which passes plain floats, apply dp padding and build a Checkbox. Each float
 * becomes dp, and the masked calls send every side through side, so a set bit wins over the value
 * passed for that side.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Foundation's padding modifiers and PaddingValues with Dp sides, and Material3's Checkbox. The
 * mask is the Kotlin default-argument mask of padding(start, top, end, bottom): bits 0-3 leave
 * that side at 0.
 */
object Paddings {
    /**
     * Puts the same padding on all four sides.
     */
    @JvmStatic
    fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * For example, mask 5 sets bits 1 and 4, so start and end become 0 dp and only top and bottom
     * keep their values.
     */
    @JvmStatic
    fun only(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = side(start, mask, 1),
            top = side(top, mask, 2),
            end = side(end, mask, 4),
            bottom = side(bottom, mask, 8),
        )

    /**
     * Same result as only, under the name some callers use.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        only(modifier, start, top, end, bottom, mask)

    /** PaddingValues(start, top, end, bottom). */
    @JvmStatic
    fun values(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(side(start, mask, 1), side(top, mask, 2), side(end, mask, 4), side(bottom, mask, 8))

    /** Material3 Checkbox(checked, onCheckedChange, modifier, enabled, colors). */
    @Composable
    @JvmStatic
    fun checkbox(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: CheckboxColors = CheckboxDefaults.colors(),
    ) {
        // Arguments go by position, so their order must match Material3's Checkbox parameters.
        Checkbox(checked, onCheckedChange, modifier, enabled, colors)
    }

    /**
     * Infix and binds tighter than !=, so this reads (mask and bit) != 0, and a set bit gives 0
     * dp.
     */
    private fun side(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else value.dp
}
