package unnamed

/**
 * What ShortVideoPlayer publishes about its current video: the playlist id, whether it plays or
 * loads, position and duration in ms (0 when unknown), whether it ended, the player error's code,
 * whether the engine shows this very video, and whether it is asked to play (even while it loads).
 */
data class PlayerState(
    val id: String? = null,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val isEnded: Boolean = false,
    val errorCode: Int? = null,
    val currentVideoMatches: Boolean = false,
    val playWhenReady: Boolean = false,
) {
    /** The same state under the names the progress collectors read. */
    val mediaId: String? get() = id
    val position: Long get() = positionMs
    val duration: Long get() = durationMs
    val isCompleted: Boolean get() = isEnded
    val isBuffering: Boolean get() = isLoading
}

/** The progress collectors' name for the player's published state: it is [PlayerState]. */
typealias PlaybackProgress = PlayerState
