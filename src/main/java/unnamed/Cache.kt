package unnamed

import com.melvivo.play.feature.backend.model.EpisodeAccess
import java.util.concurrent.ConcurrentHashMap

/**
 * The playback layer's local cache: string maps by kind ("drama", "episode", "episodes") and id,
 * kept in memory for the life of the app's backend graph.
 */
class Cache {
    private val entries = ConcurrentHashMap<String, Map<String, String>>()

    fun read(kind: String, id: String): Map<String, String>? = entries["$kind|$id"]

    fun write(kind: String, id: String, fields: Map<String, String>) {
        entries["$kind|$id"] = LinkedHashMap(fields)
    }

    fun putEpisode(episode: EpisodeEntry) {
        if (episode.id.isNotBlank()) write("episode", episode.id, episodeToFields(episode))
    }

    /** The series written under "drama" and the episode last reached in it, or null when none was written. */
    fun seriesEntry(id: String): SeriesEntry? {
        val fields = read("drama", id) ?: return null
        val series = HistoryEntry2(
            seriesId = fields["drama_id"].orEmpty(),
            title = fields["title"].orEmpty(),
            coverUrl = fields["cover_url"].orEmpty(),
            synopsis = fields["summary"].orEmpty(),
            totalEpisodes = fields["episode_count"]?.toIntOrNull() ?: 0,
            bannerUrl = fields["banner_url"].orEmpty(),
        )
        if (series.id.isBlank() || series.count <= 0) return null
        val episodeId = fields["episode_id"].orEmpty()
        val episode = if (episodeId.isBlank()) null else EpisodeProgress(episodeId, fields["episode_number"]?.toIntOrNull() ?: 0, 0L, 0L, 0L)
        return SeriesEntry(series, episode)
    }

    companion object {
        fun episodeToFields(episode: EpisodeEntry): Map<String, String> = linkedMapOf(
            "id" to episode.id,
            "series_id" to episode.seriesId,
            "number" to episode.number.toString(),
            "title" to episode.title,
            "thumbnail_url" to episode.thumbnailUrl,
            "duration_ms" to episode.durationMs.toString(),
            "access" to episode.access.name,
        )

        /** The episode written by [episodeToFields], or null when its id or number is missing. */
        fun episodeFromFields(fields: Map<String, String>): EpisodeEntry? {
            val id = fields["id"]?.takeIf { it.isNotBlank() } ?: return null
            val number = fields["number"]?.toIntOrNull()?.takeIf { it > 0 } ?: return null
            return EpisodeEntry(
                id,
                fields["series_id"].orEmpty(),
                number,
                fields["title"].orEmpty(),
                fields["thumbnail_url"].orEmpty(),
                fields["duration_ms"]?.toLongOrNull() ?: 0L,
                EpisodeAccess.values().firstOrNull { it.name == fields["access"] } ?: EpisodeAccess.EPISODE_ACCESS_UNSPECIFIED,
            )
        }
    }
}
