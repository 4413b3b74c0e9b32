package unnamed

import androidx.compose.ui.layout.LayoutInfo

/** A renamed holder of library values, each under the name its callers use. */
object Tasks {
    /**
     * Compose's DepthComparator (private to DepthSortedSet.kt): shallower layout nodes first, ties broken by hash
     * code. A node's depth is the number of its parents, as LayoutNode counts it when attached.
     */
    @JvmField
    val nodeComparator: Comparator<LayoutInfo> = Comparator { first, second ->
        val byDepth = depth(first).compareTo(depth(second))
        if (byDepth != 0) byDepth else first.hashCode().compareTo(second.hashCode())
    }

    private fun depth(node: LayoutInfo): Int {
        var depth = 0
        var parent = node.parentInfo
        while (parent != null) {
            depth++
            parent = parent.parentInfo
        }
        return depth
    }
}
