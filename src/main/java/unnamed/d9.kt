package unnamed

/** Kind 6 (a shrunk lambda class): a discover page's episode watched from its start: [onWatch] with position 0. */
class d9(
    @Suppress("UNUSED_PARAMETER") result: RemoteDiscoverResult,
    private val item: DiscoverItem,
    private val entry: HistoryEntry2,
    private val onWatch: (Any?, Any?, Any?, Any?) -> Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onWatch(entry.seriesId, item.episodeId, item.episodeNo, 0L)
    }
}
