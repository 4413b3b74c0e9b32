// Stand-in of the Galdelia attribution SDK's network client (an outside SDK that can't be had): it posts each request
// as JSON to the attribution address (setting attribution.url; here the gateway stand-in on this machine) and returns
// the answer. AnalyticsTracker sets the listener that takes the connect answer.
package unnamed

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class AttributionClient(context: Context, installPreferences: TypedDelegate) {
    @JvmField
    var listener: ClientListener? = null

    /** Blocks until the backend answers; called off the main thread. A failed request answers with its error. */
    fun send(endpoint: String, apiKey: String, params: Map<String, String?>): String = try {
        val base = System.getProperty("attribution.url", "http://127.0.0.1:8481/attribution/")
        val connection = URL(base + endpoint).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            val body = JSONObject().put("api_key", apiKey).put("params", JSONObject(params.filterValues { it != null }))
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
    } catch (error: java.io.IOException) {
        JSONObject().put("error", error.toString()).toString()
    }
}
