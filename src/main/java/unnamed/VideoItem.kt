package unnamed

import com.melvivo.play.framework.player.VideoFormat

/**
 * One video of a player's playlist: a unique id, its media URL, a content hash (with the id, the
 * disk-cache key of an MP4), the format, and the slice to play in ms (an end of 0 plays to the end).
 */
data class VideoItem(
    val id: String,
    val url: String?,
    val hash: String,
    val format: VideoFormat,
    val startPositionMs: Long,
    val endPositionMs: Long,
)
