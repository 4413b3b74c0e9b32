package unnamed

import androidx.media3.common.util.Log

/** Media3's Log, under the name the decompiled media code uses. */
object MediaLog {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) = Log.e(tag, message, error)
}
