// Stand-in of Google Mobile Ads' bundled audio renderer event dispatcher (the SDK is not served here; the name is
// the one the decompiled code gives it): events are posted to handler; with no handler they are dropped.
package unnamed

import android.os.Handler

class TextFieldController(@JvmField val handler: Handler?)
