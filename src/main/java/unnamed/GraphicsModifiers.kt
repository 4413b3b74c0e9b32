/*
 * Applies a graphics layer to a modifier chain from a function handed over untyped.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

/** Modifier.graphicsLayer(block). */
object GraphicsModifiers {
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: Function1<*, *>): Modifier {
        // The cast is unchecked, so a block of another shape is not caught here.
        @Suppress("UNCHECKED_CAST")
        return modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
    }
}
