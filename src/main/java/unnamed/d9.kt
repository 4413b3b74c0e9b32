package unnamed

/**
 * Kind 6 (a shrunk lambda class): a discover page's countdown at 0: [onWatch] opens the episode after the page's (the
 * playing lease's, else the item's) from its start; where the page's is the series' last, that one.
 */
class d9(
    private val result: RemoteDiscoverResult,
    private val item: DiscoverItem,
    private val entry: HistoryEntry2,
    private val onWatch: (Any?, Any?, Any?, Any?) -> Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val episode = result.playbackState?.episode
        val number = episode?.number ?: item.episodeNo
        if (number < entry.totalEpisodes) onWatch(entry.seriesId, null, number + 1, 0L)
        else onWatch(entry.seriesId, episode?.id ?: item.episodeId, number, 0L)
    }
}
