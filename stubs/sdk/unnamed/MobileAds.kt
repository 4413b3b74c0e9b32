// Stand-in of Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves: the ad
// request and the full-screen formats (interstitial, rewarded, app open), loaded and shown, under the names the
// app's code uses. Nothing talks to a network. A load answers on the main looper with a plain loaded ad, or with
// "No fill." when the system property ads.fill is false. show() tells the content callback, on the main looper:
// shown, then for a rewarded ad the reward (unless the system property ads.reward is false), then dismissed.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** AdRequest.Builder. */
class AdRequestBuilder(@JvmField val flags: Int)

typealias v4 = AdRequestBuilder
typealias RequestBuilder = AdRequestBuilder

/** AdRequest. */
class AdRequestData(@JvmField val builder: AdRequestBuilder)

typealias w4 = AdRequestData
typealias AdLoadRequest = AdRequestData
typealias AdLoadListener = AdRequestData

/** AdError. */
open class AdShowError(@JvmField val code: Int, @JvmField val message: String)

/** LoadAdError. */
class AdLoadError(code: Int, message: String) : AdShowError(code, message)

/** AdLoadCallback: told on the main thread what a load gave. */
abstract class AdLoadCallback<in AdT> {
    open fun onLoadSucceeded(ad: AdT) {}

    open fun onLoadFailed(error: AdLoadError) {}
}

/** FullScreenContentCallback. */
abstract class FullScreenAdCallback {
    open fun onAdShown() {}

    open fun onAdDismissed() {}

    open fun onAdFailedToShow(adError: AdShowError) {}
}

/** OnPaidEventListener: the revenue of an impression (AdValue's micros and currency). */
fun interface OnPaidEventListener {
    fun onPaidEvent(valueMicros: Long, currencyCode: String)
}

/** The SDK's wrapper of an OnPaidEventListener. */
class PaidEventListenerAdapter(@JvmField val listener: OnPaidEventListener)

typealias AdWrapper = PaidEventListenerAdapter

/** The SDK's wrapper of a FullScreenContentCallback. */
class ContentCallbackAdapter(@JvmField val callback: FullScreenAdCallback)

/** ServerSideVerificationOptions. */
class VerificationOptions(@JvmField val userId: String, @JvmField val customData: String)

/** RewardItem. */
class RewardItemInfo(val type: String, val amount: Int)

/** OnUserEarnedRewardListener. */
fun interface RewardEarnedListener {
    fun onRewardEarned(reward: RewardItemInfo?)
}

/** The holder of an ad's FullScreenContentCallback. */
class ContentCallbackHolder {
    @JvmField
    var callback: FullScreenAdCallback? = null

    /** [callback], under the name SplashActivity uses. */
    var listener: FullScreenAdCallback?
        get() = callback
        set(value) {
            callback = value
        }
}

/** The SDK's side of a loaded ad, which the app's calls reach through. */
class AdRemote internal constructor(private val ad: LoadedAd) {
    fun setPaidEventListener(adapter: PaidEventListenerAdapter) {
        ad.paidEventListener = adapter.listener
    }

    /** [setPaidEventListener], under the name SplashActivity uses. */
    fun send(adapter: PaidEventListenerAdapter) = setPaidEventListener(adapter)

    fun setContentCallback(adapter: ContentCallbackAdapter) {
        ad.contentCallbackHolder.callback = adapter.callback
    }

    fun setVerificationOptions(options: VerificationOptions) {
        ad.verificationOptions = options
    }
}

/** A loaded full-screen ad: what InterstitialAd, RewardedAd and AppOpenAd share. Each shows once. */
abstract class LoadedAd internal constructor(@JvmField val adUnitId: String) {
    @JvmField
    val contentCallbackHolder = ContentCallbackHolder()

    internal var paidEventListener: OnPaidEventListener? = null
    internal var verificationOptions: VerificationOptions? = null
    private var shown = false

    /** Tells the content callback shown, runs [whileShown], then tells it dismissed; a second show fails. */
    internal fun present(whileShown: () -> Unit) {
        val again = shown
        shown = true
        Handler(Looper.getMainLooper()).post {
            val callback = contentCallbackHolder.callback
            if (again) {
                callback?.onAdFailedToShow(AdShowError(1, "The ad has already been shown."))
                return@post
            }
            callback?.onAdShown()
            whileShown()
            callback?.onAdDismissed()
        }
    }
}

/** InterstitialAd. */
class InterstitialHandle internal constructor(adUnitId: String) : LoadedAd(adUnitId) {
    @JvmField
    val remote: AdRemote? = AdRemote(this)

    fun show(activity: Activity) = present {}

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequestData, callback: AdLoadCallback<InterstitialHandle>) =
            loadAd(adUnitId, callback, ::InterstitialHandle)
    }
}

typealias InterstitialAdHandle = InterstitialHandle
typealias InterstitialAdLoader = InterstitialHandle

/** RewardedAd. */
class RewardedAdHandle internal constructor(adUnitId: String) : LoadedAd(adUnitId) {
    @JvmField
    val remote: AdRemote? = AdRemote(this)

    fun show(activity: Activity, listener: RewardEarnedListener) = present {
        if (System.getProperty("ads.reward", "true").toBoolean()) {
            verificationOptions?.let(::reportReward)
            listener.onRewardEarned(RewardItemInfo("reward", 1))
        }
    }

    /**
     * What the ad network's server does on a reward: calls the app's server-side-verification address (setting
     * ads.ssv.url, the gateway stand-in's on this machine) with the user id and custom data the app set.
     */
    private fun reportReward(options: VerificationOptions) = Thread {
        val url = System.getProperty("ads.ssv.url", "http://127.0.0.1:8481/ads/ssv") +
            "?user_id=" + URLEncoder.encode(options.userId, "UTF-8") + "&custom_data=" + URLEncoder.encode(options.customData, "UTF-8")
        runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                Log.i("Ads", "reward verification answered ${connection.responseCode}")
            } finally {
                connection.disconnect()
            }
        }.onFailure { Log.w("Ads", "reward verification failed", it) }
    }.start()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequestData, callback: AdLoadCallback<RewardedAdHandle>) =
            loadAd(adUnitId, callback, ::RewardedAdHandle)
    }
}

typealias RewardedAdLoader = RewardedAdHandle

/** AppOpenAd. */
class AppOpenAdHandle internal constructor(adUnitId: String) : LoadedAd(adUnitId) {
    @JvmField
    val remote = AdRemote(this)

    /** [contentCallbackHolder], under the name SplashActivity uses. */
    val callbacks: ContentCallbackHolder get() = contentCallbackHolder

    fun show(activity: Activity) = present {}

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequestData, callback: AdLoadCallback<AppOpenAdHandle>) =
            loadAd(adUnitId, callback, ::AppOpenAdHandle)
    }
}

typealias OpenAd = AppOpenAdHandle

private fun <T : LoadedAd> loadAd(adUnitId: String, callback: AdLoadCallback<T>, make: (String) -> T) {
    Handler(Looper.getMainLooper()).post {
        if (System.getProperty("ads.fill", "true").toBoolean()) {
            callback.onLoadSucceeded(make(adUnitId))
        } else {
            callback.onLoadFailed(AdLoadError(3, "No fill."))
        }
    }
}

/** RewardedAd.load, under its shrunk name. */
object hk5 {
    @JvmStatic
    fun a(context: Context, adUnitId: String, request: AdRequestData, callback: AdLoadCallback<RewardedAdHandle>) =
        RewardedAdHandle.load(context, adUnitId, request, callback)
}

/** InterstitialAd.load, under its shrunk name. */
object gq1 {
    @JvmStatic
    fun a(context: Context, adUnitId: String, request: AdRequestData, callback: AdLoadCallback<InterstitialHandle>) =
        InterstitialHandle.load(context, adUnitId, request, callback)
}

/** AppOpenAd.load, under its shrunk name. */
object p65 {
    @JvmStatic
    fun a(context: Context, adUnitId: String, request: AdRequestData, callback: AdLoadCallback<AppOpenAdHandle>) =
        AppOpenAdHandle.load(context, adUnitId, request, callback)
}

/** The SDK's log. */
object AdsLogger {
    @JvmStatic
    fun warn(message: String, error: Throwable) {
        Log.w("Ads", message, error)
    }
}

typealias RemoteLogger = AdsLogger
