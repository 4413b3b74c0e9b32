package unnamed

import com.melvivo.play.feature.backend.model.EpisodeAccess

/**
 * An episode as the app lists and plays it: id, series, number (from 1), title, thumbnail,
 * duration and the viewer's access to it.
 */
data class EpisodeItem(
    val id: String,
    val seriesId: String,
    val number: Int,
    val title: String,
    val thumbnailUrl: String,
    val durationMs: Long,
    val access: EpisodeAccess,
) {
    /** Made from a gateway episode: [sequence] is the number and [accessTier] the access. */
    constructor(id: String, seriesId: String, sequence: Int, title: String, durationMs: Int, accessTier: EpisodeAccess) :
        this(id, seriesId, sequence, title, "", durationMs.toLong(), accessTier)
}

/** The name playback gives an episode: it is [EpisodeItem]. */
typealias EpisodeEntry = EpisodeItem
