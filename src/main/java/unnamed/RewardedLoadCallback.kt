package unnamed

import android.app.Activity
import android.util.Log
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.RewardResumer
import org.json.JSONObject

/**
 * Load callback of a rewarded ad. Made with no argument it keeps the loaded ad for a later show; made with a
 * show request it shows the ad at once, and a failed load reports [onClosed] (no ad available).
 */
class RewardedLoadCallback(
    private val activity: Activity?,
    private val onSuccess: RewardResumer?,
    private val onFailure: RewardResumer?,
    private val onClosed: RewardResumer?,
    private val placement: String,
    private val userId: String,
    private val customData: String,
) : AdLoadCallback<RewardedAdHandle>() {
    constructor() : this(null, null, null, null, "", "", "")

    override fun onLoadSucceeded(ad: RewardedAdHandle) {
        JoyAnalytics.trackAd(26, "rewarded", placement.ifEmpty { null }, JSONObject().put("result", "ok"), 4)
        if (activity == null) {
            AppHelper.rewardedAd = ad
            return
        }
        AppHelper.showRewardedAd(userId, customData, placement, activity, onSuccess!!, onFailure!!, onClosed!!, ad)
    }

    override fun onLoadFailed(error: AdLoadError) {
        Log.w("LumenAds", "reward load failed: " + error.message)
        JoyAnalytics.trackAd(26, "rewarded", placement.ifEmpty { null }, JSONObject().put("result", "fail").put("error_code", error.code), 4)
        onClosed?.invoke()
    }
}
