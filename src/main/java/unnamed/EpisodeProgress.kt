package unnamed

/** How far the viewer got in a series: the episode (id and number), the position in it, its duration and when. */
data class EpisodeProgress(
    val id: String,
    val number: Int,
    val position: Long,
    val duration: Long,
    val updatedAt: Long,
)
