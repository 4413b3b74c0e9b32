package unnamed

import org.json.JSONObject

/** Shrunk name of org.json's string quoting. */
object JsonStrings {
    /** JSONObject.quote */
    @JvmStatic
    fun quote(text: String): String = JSONObject.quote(text)
}
