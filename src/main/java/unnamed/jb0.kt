package unnamed

/** Kind 5 (a shrunk lambda class): a discover page's title tapped: [onOpen] gets the page's series and the episode number tapped. */
class jb0(
    private val onOpen: (Any?, Any?) -> Any?,
    private val entry: HistoryEntry2,
    @Suppress("UNUSED_PARAMETER") result: RemoteDiscoverResult,
    @Suppress("UNUSED_PARAMETER") item: DiscoverItem,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(number: Any?) {
        onOpen(entry.seriesId, number)
    }
}
