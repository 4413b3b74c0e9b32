// Stand-in of the Galdelia attribution SDK's main-thread attribution notice (an outside SDK that can't be had). The app
// registers no attribution or deeplink callback, so the notice is only logged.
package unnamed

import android.util.Log

@Suppress("UNUSED_PARAMETER")
class AttributionNotifier(tracker: AnalyticsTracker, private val deeplink: Boolean) : Runnable {
    override fun run() {
        Log.d("GaldeliaSDK", if (deeplink) "Deeplink info received" else "Attribution info received")
    }
}
