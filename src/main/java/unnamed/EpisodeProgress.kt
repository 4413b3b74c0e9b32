package unnamed

import org.json.JSONObject

/** How far the viewer got in a series: the episode (id and number), the position in it, its duration and when. */
data class EpisodeProgress(
    val id: String,
    val number: Int,
    val position: Long,
    val duration: Long,
    val updatedAt: Long,
) {
    /** The episode's number, under the name the detail screen reads. */
    val episodeNumber: Int get() = number

    /** The position as the start of playback takes it, {"position_ms": …}; null with no position. */
    val positionJson: String? get() = if (position > 0L) JSONObject().put("position_ms", position).toString() else null
}
