// Stand-in of the Galdelia attribution SDK's attribution-info (kind 0) and deeplink (kind 1) request (an outside SDK
// that can't be had): the request goes to the SDK's client on a background thread, and the answer to
// AnalyticsTracker.sendInstallAttribution on the main thread.
@file:Suppress("DEPRECATION")

package unnamed

import android.os.AsyncTask

class CallbackRequestTask(private val tracker: AnalyticsTracker, private val kind: Int) : AsyncTask<Void, Void, String?>() {
    override fun doInBackground(vararg params: Void?): String? {
        @Suppress("UNCHECKED_CAST")
        val request = tracker.enrichParams(null, HashMap<String, String?>()) as Map<String, String?>
        return tracker.sender.send(if (kind == 1) "deeplink" else "attribution", tracker.apiKey, request)
    }

    override fun onPostExecute(result: String?) {
        tracker.sendInstallAttribution(result ?: "{}", kind == 1)
    }
}
