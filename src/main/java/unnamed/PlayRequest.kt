package unnamed

/** What the detail screen hands the player when an episode is opened: its stream, the series id and the episode number. */
data class PlayRequest(val url: String, val id: String, val number: Int)
