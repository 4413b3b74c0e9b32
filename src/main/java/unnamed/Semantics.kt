/*
 * Gives Java code a static way to attach a semantics block to a modifier.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Modifier.semantics(mergeDescendants, properties). */
object Semantics {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        // The cast is unchecked, so a block expecting some other receiver fails only when run.
        // SelectorFactory kind 26 is one such block; mergeDescendants folds the children's
        // semantics into this node.
        @Suppress("UNCHECKED_CAST")
        return modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    }
}
