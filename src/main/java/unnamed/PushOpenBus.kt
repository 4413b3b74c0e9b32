package unnamed

import kotlinx.coroutines.flow.update

/** The pending push open or deep link, consumed by its id once the main screen has acted on it. */
object PushOpenBus {
    @JvmStatic
    fun consume(id: String) {
        DeepLinkBus.pending.update { if (it?.id == id) null else it }
    }
}
