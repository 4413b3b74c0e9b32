package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Where a deep link or a push tap leads: "series" (with [seriesId]), "membership" or "home". */
class DeepLink(@JvmField val target: String, @JvmField val seriesId: String)

/** A deep link waiting for the main screen to act on it; [id] tells two opens of the same link apart. */
class DeepLinkRequest(val id: String, val data: DeepLink)

object DeepLinkParser {
    /** Reads target and series_id; a series link needs a series id, an unknown target gives null. */
    @JvmStatic
    fun parse(params: Map<String, String>): DeepLink? {
        val target = params["target"]?.trim()?.lowercase().orEmpty()
        val seriesId = params["series_id"]?.trim().orEmpty()
        return when (target) {
            "series" -> if (seriesId.isEmpty()) null else DeepLink(target, seriesId)
            "membership", "home" -> DeepLink(target, seriesId)
            else -> null
        }
    }
}

object DeepLinkBus {
    val pending = MutableStateFlow<DeepLinkRequest?>(null)
}
