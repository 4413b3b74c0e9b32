package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The videos the user opened: kept in memory and as files under [directory]; sign-out empties both. */
class ClickedVideoCache(var directory: File? = null) {
    val entries: MutableMap<String, File> = ConcurrentHashMap()
}
