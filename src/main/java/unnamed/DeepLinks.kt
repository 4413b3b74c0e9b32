package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Where a deep link or a push tap leads: "series" (with [seriesId]), "membership" or "home". */
class DeepLink(@JvmField val target: String, @JvmField val seriesId: String) {
    /** The target as the main screen's route sync reads it. */
    val kind: String get() = target
    val id: String get() = seriesId
}

/** A deep link waiting for the main screen to act on it; [id] tells two opens of the same link apart. */
class DeepLinkRequest(val id: String, val data: DeepLink) {
    /** Where the request leads, as the main screen's push-open effect reads it. */
    val target: DeepLink get() = data
    val payload: DeepLink get() = data
}

/** A push tap or deep link the main screen opens: the pending [DeepLinkRequest]. */
typealias PushOpenEvent = DeepLinkRequest

object PushEvents {
    /** The main screen has opened [payload]: the pending request carrying it is consumed. */
    @JvmStatic
    fun emit(payload: DeepLink) {
        DeepLinkBus.pending.update { if (it?.data === payload) null else it }
    }
}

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
