package unnamed

import android.util.Log

/** Shrunk holder of library helpers. */
object ix6 {
    /** The ads SDK's error log. */
    @JvmStatic
    fun s0(message: String) {
        Log.e("Ads", message)
    }

    /** The ads SDK's info log. */
    @JvmStatic
    fun q0(message: String) {
        Log.i("Ads", message)
    }

    /** The ads SDK's warning log, with the error. */
    @JvmStatic
    fun w0(message: String, error: Throwable) {
        Log.w("Ads", message, error)
    }
}
