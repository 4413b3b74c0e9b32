// Stand-in of the Galdelia attribution SDK's start-up work (an outside SDK that can't be had). On the SDK's handler
// thread it asks the backend for the app's remote settings (the ILRD switch among them) and keeps them in the
// tracker's SettingsCache.
package unnamed

import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class InitRunnable(private val tracker: AnalyticsTracker, kind: Int) : Runnable {
    override fun run() {
        val settings = JSONObject(tracker.sender.send("settings", tracker.apiKey, emptyMap()))
        val values = tracker.settingsCache.values
        synchronized(values) {
            for (key in settings.keys()) values[key] = settings.get(key)
        }
    }
}
