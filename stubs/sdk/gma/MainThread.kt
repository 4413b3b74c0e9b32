// Stand-in of Google Mobile Ads' main-thread handler (the SDK is not served here).
package unnamed

import android.os.Handler
import android.os.Looper

object MainThread {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
}
