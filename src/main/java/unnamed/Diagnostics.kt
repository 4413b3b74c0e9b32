package unnamed

import android.util.Log

/** Where the backend layer reports a setup problem (a missing home block mapping, ...): the log. */
object Diagnostics {
    @JvmStatic
    fun report(message: String) {
        Log.w("Backend", message)
    }
}
