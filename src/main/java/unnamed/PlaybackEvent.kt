package unnamed

/** A playback failure the watch pager reports: the page it happened on and the episode shown there. */
data class PlaybackEvent(@JvmField val index: Int, @JvmField val episodeId: String)
