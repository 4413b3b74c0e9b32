package unnamed

/** One card of the discover feed: the series and the episode it opens on. */
data class DiscoverItem(
    val seriesId: String,
    val show: HistoryEntry2,
    val episodeId: String,
    val synopsis: String,
    val episodeNo: Int,
)
