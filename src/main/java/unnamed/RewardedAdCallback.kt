/*
 * Reacts to the show, dismiss and show-failure events of a full-screen rewarded ad for one
 * placement. Dismissal and show failure both clear the cached ad in AppHelper and start loading a
 * replacement before settling the result. The shared BooleanRefs carry whether a reward was
 * granted and whether a result callback has already run.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.RewardResumer
import kotlin.jvm.internal.Ref

class RewardedAdCallback(
    val placement: String,
    val activity: Activity,
    val rewardGranted: Ref.BooleanRef,
    val callbackFired: Ref.BooleanRef,
    val successCallback: RewardResumer,
    val retryCallback: RewardResumer,
    val failureCallback: RewardResumer,
) : FullScreenAdCallback() {

    override fun onAdShown() {
        JoyAnalytics.logEvent(
            27,
            "rewarded",
            placement,
        )
    }

    override fun onAdDismissed() {
        JoyAnalytics.logEvent(
            30,
            "rewarded",
            placement,
        )
        AppHelper.rewardedAd = null
        // Load the next rewarded ad right away
        val request = AdLoadRequest(RequestBuilder(0))
        RewardedAdLoader.load(activity, "ca-app-pub-0000000000000000/0000000000", request, RewardedLoadCallback())
        AppHelper.completeReward(callbackFired, successCallback, retryCallback, rewardGranted.element)
    }

    override fun onAdFailedToShow(adError: AdShowError) {
        Log.w("AppAds", "reward show failed: code=${adError.code} ${adError.message}")
        AppHelper.rewardedAd = null
        val request = AdLoadRequest(RequestBuilder(0))
        RewardedAdLoader.load(activity, "ca-app-pub-0000000000000000/0000000000", request, RewardedLoadCallback())
        // A granted reward is still completed as a success. Without a reward, failureCallback runs
        // only if callbackFired was false, and the flag is set first so a later failure here does
        // not call it again. If neither holds, nothing is called.
        when {
            rewardGranted.element -> {
                AppHelper.completeReward(callbackFired, successCallback, retryCallback, true)
            }
            !callbackFired.element -> {
                callbackFired.element = true
                failureCallback.invoke()
            }
        }
    }

}
