package unnamed

import com.melvivo.play.feature.backend.model.MediaFormat

/**
 * What the player needs for one episode: the media URL and format, a cache key for the media,
 * when the playback ticket expires, where to start, the playback session id ([cacheRef]) and the
 * slice of the media to play (an end of 0 plays to the end).
 */
data class PlaybackInfo(
    val episode: EpisodeEntry,
    val mediaUrl: String,
    val format: MediaFormat,
    val cacheKey: String,
    val expiresAt: Long,
    val position: Long,
    val cacheRef: String,
    val sliceStartMs: Long,
    val sliceEndMs: Long,
) {
    val sessionId: String get() = cacheRef
    val expiresAtMillis: Long get() = expiresAt
}
