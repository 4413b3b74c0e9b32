// Stand-in of Google Mobile Ads' bundled video renderer event dispatcher (the SDK is not served here): events are
// posted to handler; with no handler they are dropped.
package unnamed

import android.os.Handler

class VideoEventDispatcher(@JvmField val handler: Handler?)
