/*
 * Passes a side padding on to Paddings.only, so the mask zeroes the same sides there.
 */
package unnamed

import androidx.compose.ui.Modifier

/** Modifier.padding(start, top, end, bottom), as Paddings.only. */
object PaddingModifiers {
    /**
     * For example, mask 8 keeps start, top and end, and sets bottom to 0.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        Paddings.only(modifier, start, top, end, bottom, mask)
}
