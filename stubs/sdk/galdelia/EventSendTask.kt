// Stand-in of the Galdelia attribution SDK's event request (an outside SDK that can't be had): the event is built on a
// background thread from AnalyticsTracker.enrichParams and handed to the SDK's client.
@file:Suppress("DEPRECATION")

package unnamed

import android.os.AsyncTask

class EventSendTask private constructor(
    private val tracker: AnalyticsTracker,
    private val name: String,
    private val value: String?,
) : AsyncTask<Void, Void, String?>() {
    constructor(tracker: AnalyticsTracker, name: String) : this(tracker, name, null as String?)

    constructor(tracker: AnalyticsTracker, name: String, value: Int) : this(tracker, name, value.toString())

    constructor(tracker: AnalyticsTracker, name: String, value: Any?) : this(tracker, name, value?.toString())

    override fun doInBackground(vararg params: Void?): String? {
        val request = HashMap<String, String?>()
        request["event"] = name
        if (value != null) request["value"] = value
        @Suppress("UNCHECKED_CAST")
        return tracker.sender.send("event", tracker.apiKey, tracker.enrichParams(null, request) as Map<String, String?>)
    }
}
