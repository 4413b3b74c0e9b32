/*
 * Gives Java callers ContentScale.Fit as a plain field.
 */
package unnamed

import androidx.compose.ui.layout.ContentScale

object ContentScaling {
    @JvmField
    val fit: ContentScale = ContentScale.Fit
}
