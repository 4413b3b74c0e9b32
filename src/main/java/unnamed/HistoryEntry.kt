package unnamed

/** A series in the viewer's watch history and how far they got in it. */
data class HistoryEntry(val progress: EpisodeProgress?, val series: HistoryEntry2)
