package unnamed

/** A series in the viewer's favorites and when it was added. */
data class FavoriteEntry(val series: HistoryEntry2, val addedAtEpochMillis: Long)
