package unnamed

/**
 * How far the viewer got in a series, as a history row shows it: the episode reached, the position
 * in it and its duration (ms), and whether that episode was watched to its end.
 */
data class WatchProgress(
    @JvmField val dramaId: String,
    @JvmField val episodeNumber: Int,
    @JvmField val position: Long,
    @JvmField val duration: Long,
    @JvmField val finished: Boolean,
)
