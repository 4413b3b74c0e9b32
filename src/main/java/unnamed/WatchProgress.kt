package unnamed

/** How far the viewer got in a series ([dramaId]): the episode, whether it was finished, the position in it and its duration. */
class WatchProgress(
    @JvmField val dramaId: String,
    @JvmField val episodeNumber: Int?,
    @JvmField val finished: Boolean,
    @JvmField val position: Long,
    @JvmField val duration: Long,
)
