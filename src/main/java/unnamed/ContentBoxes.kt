/*
 * Lets Java callers show a Box whose content runs in its BoxScope. A null alignment falls back to
 * TopStart, which is Box's own default.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Box(modifier, contentAlignment) { content }, with a null alignment meaning TopStart. */
object ContentBoxes {
    @Composable
    @JvmStatic
    fun box(modifier: Modifier, contentAlignment: Alignment?, content: @Composable BoxScope.() -> Any?) {
        // The content's return value is dropped, so a slot returning any value fits Box's
        // Unit-returning content.
        Box(modifier, contentAlignment ?: Alignment.TopStart) { content() }
    }
}
