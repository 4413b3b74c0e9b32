// Stand-in of the Galdelia attribution SDK's connect and conversion-value request (an outside SDK that can't be had):
// the request is built on a background thread from AnalyticsTracker.enrichParams and handed to the SDK's client; a
// connect's answer goes to the client's listener on the main thread.
@file:Suppress("DEPRECATION")

package unnamed

import android.os.AsyncTask

class ServerRequestTask(
    private val tracker: AnalyticsTracker,
    private val conversionValue: Int?,
) : AsyncTask<Void, Void, String?>() {
    constructor(tracker: AnalyticsTracker) : this(tracker, null)

    override fun doInBackground(vararg params: Void?): String? {
        val request = HashMap<String, String?>()
        if (conversionValue != null) request["conversion_value"] = conversionValue.toString()
        val enriched = tracker.enrichParams(null, request)
        @Suppress("UNCHECKED_CAST")
        return tracker.sender.send(
            if (conversionValue == null) "connect" else "conversion_value",
            tracker.apiKey,
            enriched as Map<String, String?>,
        )
    }

    override fun onPostExecute(result: String?) {
        if (conversionValue != null) return
        tracker.connectTask = null
        tracker.sender.listener?.onConnected(result)
    }
}
