package unnamed

import android.content.SharedPreferences
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.melvivo.play.ShortJoyApp
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Ends the install-referrer read when the Play service answers: "ok" with the referrer details, or the status
 * the response code names. A lost connection ends it as "disconnected".
 */
class ReferrerConnectionListener(
    val lateRead: Boolean,
    val startedAt: Long,
    val client: ReferrerClient,
    val done: BooleanRef,
    val prefs: SharedPreferences,
    val app: ShortJoyApp,
    val callback: Action,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Log.d("InstallReferrer", "setup finished code=$responseCode after ${System.currentTimeMillis() - startedAt} ms")
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                // A failing read still ends the read, as "error".
                val details = runCatching { client.installReferrer }.getOrNull()
                finish(if (details != null) "ok" else "error", details)
            }
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> finish("not_supported", null)
            InstallReferrerResponse.SERVICE_UNAVAILABLE -> finish("unavailable", null)
            else -> finish("error", null)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        finish("disconnected", null)
    }

    private fun finish(status: String, details: ReferrerInfo?) {
        AppHelper.finishReferrerRead(done, prefs, app, lateRead, callback, client, status, details)
    }
}
