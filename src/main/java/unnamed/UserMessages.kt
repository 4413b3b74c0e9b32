package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short messages to the user as toasts, on the main thread, in the app's context. */
object UserMessages {
    @Volatile var context: Context? = null

    @JvmStatic
    fun show(text: String) {
        val app = context ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    }
}
