package unnamed

import android.content.SharedPreferences
import com.melvivo.play.ShortJoyApp
import kotlin.jvm.internal.Ref.BooleanRef

/** Ends the install-referrer read as "timeout" unless it has already finished. */
class ReferrerTimeoutTask(
    val done: BooleanRef,
    val prefs: SharedPreferences,
    val app: ShortJoyApp,
    val lateRead: Boolean,
    val callback: Action,
    val client: ReferrerClient,
) : Runnable {
    override fun run() {
        AppHelper.finishReferrerRead(done, prefs, app, lateRead, callback, client, "timeout", null)
    }
}
