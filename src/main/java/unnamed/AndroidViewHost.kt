/*
 * Exposes Compose's AndroidView as a static method so Java code can embed an Android View: factory
 * builds it, update refreshes it, and onReset prepares it for reuse.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** AndroidView(factory, modifier, onReset, update), as Java calls it. */
object AndroidViewHost {
    @Composable
    @JvmStatic
    fun show(factory: (Context) -> View, modifier: Modifier, onReset: (View) -> Unit, update: (View) -> Unit) {
        AndroidView(factory, modifier, onReset = onReset, update = update)
    }
}
