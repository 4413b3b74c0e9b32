package unnamed

/**
 * Merged lambda class picked by kind; kind 22 is the alignment rule compiled code hands to
 * SpacedArrangement (which lays out by spacedBy's own rule).
 */
class IndexedLambda(private val kind: Int)
