package unnamed

/**
 * Merged lambda class picked by kind; kind 22 is the alignment rule compiled code hands to
 * SpacedArrangement (which lays out by spacedBy's own rule); kind 13 is the ranking page's own way to
 * the ranking, which is already open: nothing to do.
 */
class IndexedLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
