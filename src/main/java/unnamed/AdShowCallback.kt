package unnamed

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import com.melvivo.play.feature.analytics.JoyAnalytics

/**
 * Content callback of a full-screen ad that the caller waits on: kind 0 an app-open ad, kind 1 an
 * interstitial. [onDone] runs once the ad is dismissed or fails to show.
 */
class AdShowCallback(val activity: Activity, val onDone: () -> Unit, val kind: Int) : FullScreenAdCallback() {
    private val format: String get() = if (kind == 1) "interstitial" else "app_open"

    override fun onAdShown() {
        // The interstitial cap counts from the last interstitial shown.
        if (kind == 1) AppHelper.lastInterstitialTime = SystemClock.elapsedRealtime()
        JoyAnalytics.logEvent(27, format, "")
    }

    override fun onAdDismissed() {
        JoyAnalytics.logEvent(30, format, "")
        onDone()
    }

    override fun onAdFailedToShow(adError: AdShowError) {
        Log.w("LumenAds", "$format show failed: code=${adError.code} ${adError.message}")
        onDone()
    }
}
