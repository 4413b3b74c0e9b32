package unnamed

import android.util.Log
import com.melvivo.play.feature.analytics.JoyAnalytics
import org.json.JSONObject

/** Load callback of the app-open ad: keeps the loaded ad for the next splash and tracks the result. */
class AdErrorCallback : AdLoadCallback<AppOpenAdHandle>() {
    override fun onLoadSucceeded(ad: AppOpenAdHandle) {
        JoyAnalytics.trackAd(26, "app_open", null, JSONObject().put("result", "ok"), 4)
        AppHelper.appOpenAd = ad
    }

    override fun onLoadFailed(error: AdLoadError) {
        Log.w("LumenAds", "app open load failed: " + error.message)
        JoyAnalytics.trackAd(26, "app_open", null, JSONObject().put("result", "fail").put("error_code", error.code), 4)
    }
}
