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

    /** The lease under the names the playback loop reads: slice start, resume position and expiry in ms. */
    val startOffsetMs: Long get() = sliceStartMs
    val resumePositionMs: Long get() = position
    val expiresAtMs: Long get() = expiresAt

    /** The episode's duration and number, which a pause report needs known (both > 0). */
    val mediaIdentifier: Long get() = episode.durationMs
    val playEpisodeNumber: Int get() = episode.number

    /** The episode played, under the name the progress collector reads. */
    val media: EpisodeEntry get() = episode
}

/** The playback loop's name for a playback lease: it is [PlaybackInfo]. */
typealias Lease = PlaybackInfo

/** The lease whose progress is reported: it is [PlaybackInfo]. */
typealias ProgressRequest = PlaybackInfo

/** The lease a progress collector follows: it is [PlaybackInfo]. */
typealias PlaybackRequest = PlaybackInfo
