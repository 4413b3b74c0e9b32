package unnamed

/** A series' detail: the series and the episode the viewer reached in it, if any. */
data class SeriesEntry(val series: HistoryEntry2, val episode: EpisodeProgress?) {
    /** The series and the progress, under the names the detail screen reads. */
    val entry: HistoryEntry2 get() = series
    val progress: EpisodeProgress? get() = episode
}

/** The detail screen's name for a series' detail: it is [SeriesEntry]. */
typealias DetailResult = SeriesEntry
