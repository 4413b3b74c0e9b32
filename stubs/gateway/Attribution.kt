// Stand-in of the Galdelia attribution backend that the app's decompiled SDK (unnamed/AnalyticsTracker.java) talks to,
// served by the gateway stand-in's HTTP server under /attribution/<endpoint>. It records every request and answers as
// the backend would for an install it knows nothing about: a connect is accepted with a connect token, events are
// accepted, and settings, attribution and deeplink answers are empty.
package standin.gateway

import java.util.UUID
import org.json.JSONObject

class Attribution {
    class Request(val endpoint: String, val apiKey: String, val params: Map<String, String?>)

    private val received = ArrayList<Request>()

    /** Every request received so far, oldest first. */
    val requests: List<Request>
        get() = synchronized(received) { received.toList() }

    fun handle(endpoint: String, body: JSONObject): JSONObject {
        val apiKey = body.optString("api_key")
        val params = body.optJSONObject("params")
        val values = params?.keys()?.asSequence()?.associateWith { params.optString(it, null) }.orEmpty()
        synchronized(received) { received.add(Request(endpoint, apiKey, values)) }
        if (apiKey.isEmpty()) return JSONObject().put("error", "missing api key")
        return when (endpoint) {
            "connect" -> JSONObject().put("connect_token", UUID.randomUUID().toString())
            "settings", "attribution", "deeplink" -> JSONObject()
            else -> JSONObject().put("status", "ok")
        }
    }
}
