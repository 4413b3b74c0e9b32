// Stand-in of the Galdelia attribution SDK's network client (an outside SDK that can't be had): it hands each request
// to the in-process backend stand-in (standin.galdelia.AttributionBackend) instead of the network. AnalyticsTracker
// sets the listener that takes the connect answer.
package unnamed

import android.content.Context
import standin.galdelia.AttributionBackend

@Suppress("UNUSED_PARAMETER")
class AttributionClient(context: Context, installPreferences: TypedDelegate) {
    @JvmField
    var listener: ClientListener? = null

    /** Blocks until the backend answers; called off the main thread. */
    fun send(endpoint: String, apiKey: String, params: Map<String, String?>): String =
        AttributionBackend.handle(endpoint, apiKey, params)
}
