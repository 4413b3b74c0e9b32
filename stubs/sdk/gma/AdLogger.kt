// Stand-in of Google Mobile Ads' client logger (the SDK is not served here): writes to the Android log under the
// tag "Ads", as the SDK does.
package unnamed

import android.util.Log

object AdLogger {
    private const val TAG = "Ads"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun error(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}
