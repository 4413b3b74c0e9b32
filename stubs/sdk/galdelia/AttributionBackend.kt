// Stand-in of the Galdelia attribution backend, which the app's decompiled SDK (unnamed/AnalyticsTracker.java) talks
// to and which can't be had here. It runs in the process, with no network: it records every request the SDK's client
// hands it and answers as the backend would for an install it knows nothing about: a connect is accepted with a
// connect token, events are accepted, and settings, attribution and deeplink answers are empty.
package standin.galdelia

import java.util.UUID
import org.json.JSONObject

object AttributionBackend {
    class Request(val endpoint: String, val apiKey: String, val params: Map<String, String?>)

    private val received = ArrayList<Request>()

    /** Every request received so far, oldest first. */
    val requests: List<Request>
        get() = synchronized(received) { received.toList() }

    fun handle(endpoint: String, apiKey: String, params: Map<String, String?>): String {
        synchronized(received) { received.add(Request(endpoint, apiKey, HashMap(params))) }
        if (apiKey.isEmpty()) return JSONObject().put("error", "missing api key").toString()
        return when (endpoint) {
            "connect" -> JSONObject().put("connect_token", UUID.randomUUID().toString())
            // No remote settings, no attribution and no deeplink for this install.
            "settings", "attribution", "deeplink" -> JSONObject()
            else -> JSONObject().put("status", "ok")
        }.toString()
    }
}
