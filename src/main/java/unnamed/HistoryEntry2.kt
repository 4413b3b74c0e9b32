package unnamed

/**
 * A series as the app lists it (home blocks, boards, search, favorites, history, detail): its id,
 * title, cover, synopsis and episode count, plus the rank on a board and the episode reached.
 */
data class HistoryEntry2(
    val seriesId: String,
    val title: String = "",
    val coverUrl: String = "",
    val synopsis: String = "",
    val totalEpisodes: Int = 0,
    val bannerUrl: String = "",
    val rank: Int = 0,
    val currentEpisode: Int = 0,
    val favorited: Boolean = false,
) {
    val id: String get() = seriesId
    val count: Int get() = totalEpisodes
    val summary: String get() = synopsis
}
