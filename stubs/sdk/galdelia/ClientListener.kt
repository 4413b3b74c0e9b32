// Stand-in of the Galdelia attribution SDK's client listener (an outside SDK that can't be had): on the main thread it
// takes the connect answer, marks the tracker connected and ready, and sends the events queued before.
package unnamed

import android.util.Log
import org.json.JSONObject

class ClientListener(private val tracker: AnalyticsTracker) {
    fun onConnected(response: String?) {
        val token = response?.let { runCatching { JSONObject(it).optString("connect_token") }.getOrNull() }.orEmpty()
        if (token.isEmpty()) {
            Log.d("GaldeliaSDK", "Connect failed: $response")
            return
        }
        synchronized(tracker.stateLock) { tracker.connectToken = token }
        tracker.prefsHolder.preferences.edit()
            .putLong("GALDELIA_LAST_CONNECT_TIMESTAMP", System.currentTimeMillis()).apply()
        synchronized(AnalyticsTracker.ready) { AnalyticsTracker.ready.set(true) }
        tracker.flushQueue()
    }
}
