package unnamed

/** Kind 2 (a shrunk lambda class): a watch page's title tapped: [onEpisode] gets the series and the page's episode number (page + 1). */
class PlaybackLambda(private val onEpisode: (Any?, Any?) -> Any?, private val entry: HistoryEntry2, private val page: Int, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onEpisode(entry.seriesId, page + 1)
    }
}
