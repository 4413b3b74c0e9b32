/*
 * Modifier node that carries a prefetch state; its traverse key is a constant string, so all
 * instances share one key.
 */
package unnamed;

public final class TraversablePrefetchNode extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.TraversableNode {
    public androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
