/*
 * Handles several unrelated jobs, and most of them switch on the `kind` value given to each
 * instance: building executor schedulers, measuring an activity's window bounds, reading display
 * density, drawing a graphics layer into a bitmap and labelling a few kinds in toString. The
 * companion keeps the shared ad state: the cached interstitial, rewarded and app-open handles and
 * the time of the last interstitial. The show methods take a cached handle and clear it, or start
 * a load when none is cached. readInstallReferrer races a referrer connection against a ten-second
 * timeout, and both paths funnel into finishReferrerRead, whose shared BooleanRef lets only the
 * first one write prefs and call back. Rewarded shows share two flags with RewardCallback, and
 * invokeOnce makes sure only one of success or failure is delivered.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.webkit.WebView
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.android.installreferrer.api.InstallReferrerClient
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.RewardResumer
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref.BooleanRef
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/**
 * Each instance carries one `kind`, and every interface method either ignores it or branches on
 * it: create branches on 14, computeBounds on 3, and toString on 22 and 28.
 */
class AppHelper(val kind: Int) : ActivityBoundsCalculator, ComponentCreator, DensityProvider, OffsetProvider, WebViewProviderFactory, LayerBitmapExporter, StaticDescriptor, StateLabel, ConstantSource {
    /**
     * Kind 14 resolves the Executor qualified by BackgroundExecutor and every other kind the one
     * qualified by BlockingExecutor; both are wrapped in an ExecutorScheduler. A container value
     * that is not an Executor fails the cast with ClassCastException.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (kind) {
            14 -> {
                val executor = container.get(QualifiedKey(BackgroundExecutor::class.java, Executor::class.java)) as Executor
                ExecutorScheduler(executor)
            }
            else -> {
                val executor = container.get(QualifiedKey(BlockingExecutor::class.java, Executor::class.java)) as Executor
                ExecutorScheduler(executor)
            }
        }
    }
    override fun computeBounds(activity: Activity): Rect {
        return when (kind) {
            3 -> {
                val rect = Rect()
                val defaultDisplay = activity.windowManager.defaultDisplay
                defaultDisplay.getRectSize(rect)
                // In multi-window mode the rect from getRectSize is returned as it is; only a
                // full-screen activity can be widened over the navigation bar.
                if (!activity.isInMultiWindowMode) {
                    val point = Point()
                    defaultDisplay.getRealSize(point)
                    val resources = activity.resources
                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    // An identifier of 0 means the resource was not found, so the height is 0 and
                    // neither edge can change unless the rect already matches the real size.
                    val dimensionPixelSize = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
                    // Stretch the bounds over the navigation bar when it fills the rest of the real display.
                    val extendedBottom = rect.bottom + dimensionPixelSize
                    // Example: rect bottom 2280, bar height 120 and real height 2400 give 2280 +
                    // 120 == 2400, so the bottom becomes 2400.
                    if (extendedBottom == point.y) {
                        rect.bottom = extendedBottom
                    } else {
                        // Reached when the bar is not at the bottom, as on a landscape side bar:
                        // right 2280 + 120 == real width 2400 moves the right edge to 2400.
                        val extendedRight = rect.right + dimensionPixelSize
                        if (extendedRight == point.x) {
                            rect.right = extendedRight
                        }
                    }
                }
                rect
            }
            else -> {
                val configuration = activity.resources.configuration
                val rect: Rect
                try {
                    val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    declaredField.isAccessible = true
                    val windowConfiguration = declaredField.get(configuration)
                    // A null field value throws NullPointerException at `!!`, which is not one of
                    // the four caught types below, so it propagates.
                    val bounds = windowConfiguration!!.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                    // Copies the bounds so the caller never holds the configuration's own Rect.
                    rect = Rect(bounds as Rect)
                } catch (e: Exception) {
                    // Only the four reflection failures lead to the legacy fallback, and they are
                    // logged first; anything else is rethrown.
                    if (e !is NoSuchFieldException && e !is NoSuchMethodException && e !is IllegalAccessException && e !is java.lang.reflect.InvocationTargetException) {
                        throw e
                    }
                    Log.w(BoundsCalculatorCompanion.TAG, e)
                    // Returns from computeBounds itself, not just from the when branch.
                    return LegacyBoundsCalculator.DEFAULT.computeBounds(activity)
                }
                rect
            }
        }
    }
    /**
     * Example: density 2.0 means one dp is two pixels. The value does not depend on kind.
     */
    override fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }
    /**
     * Every kind throws here, so this class never supplies a WebView provider; reaching this
     * method is an error path.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
    /**
     * Each call returns the same shared empty array instance.
     */
    override fun p(): Array<String> {
        return EMPTY_STRINGS
    }
    /**
     * Renders synchronously into a new ARGB_8888 bitmap at density 1, left-to-right, and returns
     * the bitmap directly. Example: a 300×200 layer packs to (300 shl 32) or 200, which unpacks to
     * width 300 and height 200.
     */
    override fun toBitmap(layer: GraphicsLayer, continuation: SuspendCallback): Any {
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        val size = (layer.size.width.toLong() shl 32) or layer.size.height.toLong()
        val bitmap = Bitmap.createBitmap((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val canvasWrapper = androidx.compose.ui.graphics.Canvas(canvas)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvasWrapper, Size(bitmap.width.toFloat(), bitmap.height.toFloat())) { drawLayer(layer) }
        return bitmap
    }
    /**
     * Only kinds 22 and 28 have labels; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            22 -> "NoDeclaredBrand"
            28 -> "Start"
            else -> super.toString()
        }
    }
    override fun offsetFor(holder: LayoutHolder, index: Int): Long {
        // The holder's layout must be an OffsetLayout, otherwise the cast throws
        // ClassCastException.
        return (holder.layout as OffsetLayout).offsetAt(index)
    }

    /**
     * Ends in one of three ways: onDone runs at once because of the cooldown, onDone runs at once
     * after a load is started, or the cached ad is shown with onDone handed to the content
     * callback.
     */
    fun showInterstitial(activity: Activity, onDone: InterstitialDoneAction) {
        // Interstitials are shown at most once every three minutes.
        if (SystemClock.elapsedRealtime() - lastInterstitialTime < 180000L) {
            // Example: last show at 100000 ms and now 250000 ms gives 150000 < 180000, so no ad is
            // shown.
            onDone.invoke()
            return
        }
        val ad = interstitialAd
        if (ad == null) {
            if (interstitialAd == null) {
                // The load result goes to InterstitialLoadCallback; this call does not wait for
                // it, so the current request proceeds without an ad.
                val builder = AdRequestBuilder(0)
                InterstitialAdLoader.load(activity, "ca-app-pub-0000000000000000/0000000002", AdRequestData(builder), InterstitialLoadCallback())
            }
            onDone.invoke()
            return
        }
        val remote = ad.remote
        val revenueListener = AdRevenueListener("interstitial", 0, "", "ca-app-pub-0000000000000000/0000000002")
        // Without a remote interface neither listener is attached, but the ad is still shown.
        if (remote != null) {
            try {
                remote.setPaidEventListener(PaidEventListenerAdapter(revenueListener))
            } catch (e: RemoteException) {
                AdsLogger.warn("#007 Could not call remote method.", e)
            }
        }
        // On this path onDone is passed to the content callback and not invoked by this method.
        val contentCallback = InterstitialContentCallback(activity, onDone, 1)
        if (remote != null) {
            try {
                remote.setContentCallback(ContentCallbackAdapter(contentCallback))
            } catch (e: RemoteException) {
                AdsLogger.warn("#007 Could not call remote method.", e)
            }
        }
        // Clearing the cached handle before showing means the same ad object cannot be shown
        // twice; the next call starts a new load.
        interstitialAd = null
        ad.show(activity)
    }

    companion object {
        @JvmField
        var adsInitialized = false
        @JvmField
        var interstitialAd: InterstitialAdHandle? = null
        /**
         * Compared with SystemClock.elapsedRealtime(), so any value stored here must use that
         * clock, not wall time.
         */
        @JvmField
        var lastInterstitialTime = 0L
        /**
         * Taken and cleared by showRewarded before it shows an ad.
         */
        @JvmField
        var rewardedAd: RewardedAdHandle? = null
        @JvmField
        var appOpenAd: AppOpenAdHandle? = null

        @JvmField
        val KIND_2 = AppHelper(2)
        @JvmField
        val KIND_3 = AppHelper(3)
        @JvmField
        val KIND_4 = AppHelper(4)
        @JvmField
        val KIND_5 = AppHelper(5)
        /**
         * Bias values run from -1 (start or top) through 0 (center) to 1 (end or bottom).
         */
        @JvmField
        val HORIZONTAL_START = HorizontalBias(-1.0f)
        @JvmField
        val HORIZONTAL_CENTER = HorizontalBias(0.0f)
        @JvmField
        val HORIZONTAL_END = HorizontalBias(1.0f)
        @JvmField
        val VERTICAL_CENTER = VerticalBias(0.0f)
        @JvmField
        val VERTICAL_BOTTOM = VerticalBias(1.0f)
        @JvmField
        val VERTICAL_TOP = VerticalBias(-1.0f)
        /**
         * BiasPoint takes the horizontal bias first and the vertical bias second, as TOP_START
         * (-1, -1) and BOTTOM_CENTER (0, 1) show.
         */
        @JvmField
        val TOP_START = BiasPoint(-1.0f, -1.0f)
        @JvmField
        val BOTTOM_CENTER = BiasPoint(0.0f, 1.0f)
        @JvmField
        val TOP_CENTER = BiasPoint(0.0f, -1.0f)
        @JvmField
        val BOTTOM_END = BiasPoint(1.0f, 1.0f)
        @JvmField
        val BOTTOM_START = BiasPoint(-1.0f, 1.0f)
        @JvmField
        val CENTER = BiasPoint(0.0f, 0.0f)
        @JvmField
        val CENTER_END = BiasPoint(1.0f, 0.0f)
        @JvmField
        val CENTER_START = BiasPoint(-1.0f, 0.0f)
        @JvmField
        val TOP_END = BiasPoint(1.0f, -1.0f)
        @JvmField
        val factory26 = IndexedFactory(26)
        @JvmField
        val brand26 = TaggedOption(0.toByte(), 26)
        @JvmField
        val brand27 = TaggedOption(0.toByte(), 27)
        @JvmField
        val START = TaggedOption(0.toByte(), 28)
        @JvmField
        val brand29 = TaggedOption(0.toByte(), 29)
        /** The names other files read the alignments and ComposeUiNode setters above by. */
        @JvmField
        val CENTER_VERTICALLY = VERTICAL_CENTER
        @JvmField
        val CENTER_HORIZONTALLY = HORIZONTAL_CENTER
        /**
         * Each alias refers to the same object as its source, so a comparison by identity matches
         * under any of its names.
         */
        @JvmField
        val SET_MEASURE_POLICY = START
        @JvmField
        val setMeasurePolicy = START
        @JvmField
        val SET_MODIFIER = brand26
        @JvmField
        val setModifier = brand26
        @JvmField
        val SET_COMPOSITION_LOCALS = brand27
        @JvmField
        val SET_LOCALS = brand27
        @JvmField
        val SET_LOCAL_MAP = brand27
        @JvmField
        val LOCALS = brand27
        @JvmField
        val SCOPE_UPDATE = brand27
        @JvmField
        val setLocals = brand27
        @JvmField
        val SET_COMPOSITE_KEY_HASH = brand29
        @JvmField
        val setCompositeKeyHash = brand29
        @JvmField
        val factory10 = SlotFactory(17)
        @JvmField
        val factory11 = SlotFactory(18)
        @JvmField
        val factory9 = KeyedProvider(9)
        @JvmField
        val zero = ModeOption(0)
        @JvmField
        val one = ModeOption(1)
        @JvmField
        val two = ModeOption(2)
        @JvmField
        val KIND_7 = AppHelper(7)
        @JvmField
        val KIND_8 = AppHelper(8)
        @JvmField
        val KIND_9 = AppHelper(9)
        @JvmField
        val KIND_10 = AppHelper(10)
        @JvmField
        val KIND_11 = AppHelper(11)
        @JvmField
        val KIND_12 = AppHelper(12)
        @JvmField
        val KIND_13 = AppHelper(13)
        @JvmField
        val KIND_14 = AppHelper(14)
        @JvmField
        val KIND_15 = AppHelper(15)
        @JvmField
        val KIND_16 = AppHelper(16)
        /**
         * Shared by p(), so every caller gets this one instance.
         */
        @JvmField
        val EMPTY_STRINGS = emptyArray<String>()
        @JvmField
        val KIND_19 = AppHelper(19)
        @JvmField
        val KIND_20 = AppHelper(20)
        @JvmField
        val KIND_21 = AppHelper(21)
        @JvmField
        val KIND_22 = AppHelper(22)
        @JvmField
        val KIND_23 = AppHelper(23)
        @JvmField
        val KIND_24 = AppHelper(24)
        @JvmField
        val KIND_25 = AppHelper(25)
        @JvmField
        val KIND_26 = AppHelper(26)
        @JvmField
        val KIND_27 = AppHelper(27)
        @JvmField
        val KIND_28 = AppHelper(28)
        /** The instance the interstitial between episodes is shown through ([showInterstitial]). */
        @JvmField
        val INTERSTITIAL = AppHelper(1)

        @JvmStatic
        fun readInstallReferrer(app: ShortJoyApp, onComplete: ReferrerCompletion, flags: Int) {
            // Bit 2 clear marks a late read; bit 4 set replaces the callback with the default one.
            val lateRead = (flags and 2) == 0
            // Example: flags 6 has bit 2 set and bit 4 set, giving an early read that reports to
            // DefaultAction(5); flags 2 gives an early read that reports to onComplete.
            val callback: Action = if ((flags and 4) != 0) DefaultAction(5) else onComplete
            val prefs = app.getSharedPreferences("analytics_install", 0)
            val installPrefs = app.getSharedPreferences("analytics_install", 0)
            // An install id is generated only while none is stored, so it stays the same for the
            // life of the prefs file.
            if (installPrefs.getString("install_id", null) == null) {
                val installId = UUID.randomUUID().toString()
                installPrefs.edit().putString("install_id", installId).apply()
            }
            // An early read stops once any referrer_status exists. A late read stops once
            // late_read is true. Either way the callback still runs.
            if (!lateRead && prefs.contains("referrer_status")) {
                callback.invoke()
                return
            }
            if (lateRead && prefs.getBoolean("late_read", false)) {
                callback.invoke()
                return
            }
            val startedAt = System.currentTimeMillis()
            val client = InstallReferrerClient.newBuilder(app).build()
            // This flag is shared by the timeout task and the connection listener;
            // finishReferrerRead sets it, so the first finish wins.
            val done = BooleanRef()
            val mainLooper = Looper.getMainLooper()
            // Give up on the referrer service after ten seconds.
            Handler(mainLooper).postDelayed(ReferrerTimeoutTask(done, prefs, app, lateRead, callback, client), 10000L)
            // If startConnection throws, the read finishes at once as "unavailable" with no
            // details; any later finishReferrerRead with the same flag returns at once.
            try {
                client.startConnection(ReferrerConnectionListener(lateRead, startedAt, client, done, prefs, app, callback))
            } catch (e: Exception) {
                finishReferrerRead(done, prefs, app, lateRead, callback, client, "unavailable", null)
            }
        }

        /** An early read reporting to the default action. */
        @JvmStatic
        fun readInstallReferrer(app: ShortJoyApp) = readInstallReferrer(app, DefaultAction(5), 6)

        /** An early read reporting to [onComplete]. */
        @JvmStatic
        fun readInstallReferrer(app: ShortJoyApp, onComplete: () -> Unit) =
            readInstallReferrer(app, object : ReferrerCompletion {
                // Adapts the Kotlin lambda to ReferrerCompletion; the result is the lambda's Unit.
                override fun invoke(): Any? = onComplete()
            }, 2)

        @JvmStatic
        fun showRewarded(
            activity: Activity,
            onSuccess: RewardResumer,
            onFailure: RewardResumer,
            onClosed: RewardResumer,
            userId: String,
            customData: String,
            placement: String
        ) {
            // userId is checked first and then customData. A blank value, including
            // whitespace-only text, is only reported: nothing is loaded or shown and no callback
            // runs.
            if (!userId.isBlank()) {
                if (!customData.isBlank()) {
                    // The cached ad is cleared before it is shown, so a second call cannot reuse
                    // it.
                    val ad = rewardedAd
                    if (ad != null) {
                        rewardedAd = null
                        showRewardedAd(userId, customData, placement, activity, onSuccess, onFailure, onClosed, ad)
                        return
                    }
                    Log.w("LumenAds", "reward not ready; loading then show")
                    // Every argument needed for the show is passed to RewardedLoadCallback; this
                    // method returns without waiting for the load.
                    val builder = AdRequestBuilder(0)
                    RewardedAdHandle.load(
                        activity,
                        "ca-app-pub-0000000000000000/0000000001",
                        AdRequestData(builder),
                        RewardedLoadCallback(activity, onSuccess, onFailure, onClosed, placement, userId, customData)
                    )
                    return
                }
                AdDiagnostics.report("SSV customData is blank.")
                return
            }
            AdDiagnostics.report("SSV userId is blank.")
        }

        /**
         * When the remote interface is null, the verification options and paid listener are
         * skipped, but the content callback is still set and the ad is still shown.
         */
        @JvmStatic
        fun showRewardedAd(
            userId: String,
            customData: String,
            placement: String,
            activity: Activity,
            onSuccess: RewardResumer,
            onFailure: RewardResumer,
            onClosed: RewardResumer,
            ad: RewardedAdHandle
        ) {
            val remote = ad.remote
            if (remote != null) {
                try {
                    // Carries userId and customData for the server-side verification that the
                    // blank checks in showRewarded guard.
                    remote.setVerificationOptions(VerificationOptions(userId, customData))
                } catch (e: RemoteException) {
                    AdsLogger.warn("#007 Could not call remote method.", e)
                }
            }
            Log.i("LumenAds", "reward show unit=ca-app-pub-0000000000000000/0000000001 userIdLen=" + userId.length + " customData=" + customData)
            val revenueListener = AdRevenueListener("rewarded", 0, placement, "ca-app-pub-0000000000000000/0000000001")
            if (remote != null) {
                try {
                    remote.setPaidEventListener(PaidEventListenerAdapter(revenueListener))
                } catch (e: RemoteException) {
                    AdsLogger.warn("#007 Could not call remote method.", e)
                }
            }
            // rewardEarned is set by RewardCallback when a reward arrives. resultDelivered goes
            // through invokeOnce, so the content callback and the reward callback together deliver
            // only one outcome.
            val rewardEarned = BooleanRef()
            val resultDelivered = BooleanRef()
            val contentCallback = RewardedContentCallback(placement, activity, rewardEarned, resultDelivered, onSuccess, onFailure, onClosed)
            // Set before show so that events raised during the show reach the content callback.
            ad.contentCallbackHolder.callback = contentCallback
            ad.show(activity, RewardCallback(rewardEarned, placement, resultDelivered, onSuccess, onFailure))
        }

        /**
         * The first call delivers its outcome and later calls return at once. Example: a reward
         * calls with true and runs onSuccess, and a later false call from closing does nothing.
         */
        @JvmStatic
        fun invokeOnce(done: BooleanRef, onSuccess: RewardResumer, onFailure: RewardResumer, success: Boolean) {
            if (done.element) return
            done.element = true
            if (success) onSuccess.invoke() else onFailure.invoke()
        }

        /** [invokeOnce], under the name RewardedAdCallback uses. */
        @JvmStatic
        fun completeReward(done: BooleanRef, onSuccess: RewardResumer, onFailure: RewardResumer, success: Boolean) =
            invokeOnce(done, onSuccess, onFailure, success)

        @JvmStatic
        fun finishReferrerRead(
            done: BooleanRef,
            prefs: SharedPreferences,
            context: ShortJoyApp,
            lateRead: Boolean,
            onComplete: Action,
            connection: ReferrerClient,
            status: String,
            details: ReferrerInfo?
        ) {
            // The timeout and the connection listener may both get here; only the first writes and
            // calls back.
            if (done.element) return
            done.element = true
            // With null details the raw referrer becomes "" and both timestamps 0, as in the
            // "unavailable" case.
            val editor = prefs.edit()
                .putString("referrer_status", status)
                .putString("referrer_raw", details?.installReferrer.orEmpty())
                .putLong("referrer_click_ts", details?.referrerClickTimestampSeconds ?: 0L)
                .putLong("install_begin_ts", details?.installBeginTimestampSeconds ?: 0L)
                .putString("installer_package", context.packageManager.getInstallerPackageName(context.getPackageName()).orEmpty())
            // Written only on the first finish ever, so later finishes keep the original value.
            if (!prefs.contains("first_app_version")) {
                editor.putString("first_app_version", "1.1.9")
            }
            if (lateRead) {
                // Makes later late reads return early in readInstallReferrer.
                editor.putBoolean("late_read", true)
            }
            editor.apply()
            // A failing endConnection is swallowed so that onComplete still runs.
            runCatching {
                connection.endConnection()
            }
            onComplete.invoke()
        }
    }

}
