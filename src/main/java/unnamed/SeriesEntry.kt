package unnamed

/** A series' detail: the series and the episode the viewer reached in it, if any. */
data class SeriesEntry(val series: HistoryEntry2, val episode: EpisodeProgress?)
