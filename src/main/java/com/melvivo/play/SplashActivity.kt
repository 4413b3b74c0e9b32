/*
 * Runs the launch screen once access is granted. It marks a shared request state as requested and
 * hands a SplashTask to that state's executor. A one-time Compose effect then prepares the gateway
 * client and the analytics session, reports deep-link parameters and waits briefly. Next it either
 * shows a cached app-open ad or starts loading one. MainActivity starts only after that ad step
 * resumes the suspended coroutine, and the splash finishes right after, passing on target and
 * series_id when the launching intent has target.
 */
package com.melvivo.play

import android.app.Application
import android.content.Intent
import android.os.RemoteException
import androidx.compose.runtime.LaunchedEffect
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.GatewayRuntime
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import unnamed.AdErrorCallback
import unnamed.AdLoadListener
import unnamed.AdRequestBuilder
import unnamed.AdShowCallback
import unnamed.AdWrapper
import unnamed.AppHelper
import unnamed.AppOpenRequest
import unnamed.BarStyle
import unnamed.OpenAd
import unnamed.QueryParser
import unnamed.RemoteLogger
import unnamed.RequestState
import unnamed.ConsentFailureListener
import unnamed.ServiceHolder
import unnamed.ServiceLocator
import unnamed.SplashCallback
import unnamed.SplashTask
import unnamed.StyleRule
import unnamed.SystemBars
import unnamed.UpdateParams

class SplashActivity : BaseActivity() {

    override fun onAccessGranted() {
        SystemBars.enable(this, BarStyle(StyleRule(15)), BarStyle(StyleRule(15)))
        // The provider is cast twice, so a holder that yields any other type fails here with
        // ClassCastException.
        val requestState = (ServiceLocator.get(this).provider as ServiceHolder).get() as RequestState
        val params = UpdateParams(18)
        val onSuccess = SplashCallback(this, 5)
        val onFailure = ConsentFailureListener(25)
        // 标记已发起请求，并在后台执行器上执行
        synchronized(requestState.lock) {
            requestState.requested = true
        }
        val locator = requestState.locator
        val task = SplashTask(locator, this, params, onSuccess, onFailure)
        (locator.executor as Executor).execute(task)
        setComposeContent {
            // Keyed on Unit, so the splash flow starts once when the content enters composition
            // and is not restarted by recomposition.
            LaunchedEffect(Unit) { awaitSplash() }
        }
    }

    /**
     * 初始化后展示开屏广告，结束后跳转 MainActivity。
     */
    private suspend fun awaitSplash() {
        // runCatching covers only ensureGuest, so a guest sign-in failure does not stop the
        // splash, while a failure in requireClient still propagates.
        GatewayRuntime.requireClient(this).runCatching { ensureGuest() }
        JoyAnalytics.onUserReady()

        JoyAnalytics.startSession(1, 6)

        // 深链参数：query 与 fragment 合并后上报
        val intentData = intent.data
        // The fragment map is added after the query map, so a key present in both keeps the
        // fragment's value; for example, ?a=1#a=2 reports a=2.
        val intentParams = QueryParser.parse(intentData?.encodedQuery) + QueryParser.parse(intentData?.encodedFragment)
        if (intentParams.isNotEmpty()) {
            val jsonMap = JSONObject().apply {
                for ((key, value) in intentParams) put(key, value)
            }.toString()
            JoyAnalytics.track(
                eventType = 37,
                page = "深链",
                extra = jsonMap,
            )
        }
        // Fixed 900 ms pause after setup and before the ad step.
        delay(900)
        // 无缓存广告时发起一次加载并直接继续；否则展示广告，由回调继续
        suspendCancellableCoroutine<Unit> { cont ->
            val resume = { if (cont.isActive) cont.resume(Unit) }
            var ad = AppHelper.appOpenAd
            if (ad == null) {
                val app = applicationContext as Application
                // adsInitialized is set and never cleared here, so only the first splash without a
                // cached ad starts a load.
                if (AppHelper.appOpenAd == null && !AppHelper.adsInitialized) {
                    AppHelper.adsInitialized = true
                    val consentRequestParameters = AdRequestBuilder(0)
                    OpenAd.load(
                        app,
                        "ca-app-pub-0000000000000000/0000000000",
                        AdLoadListener(consentRequestParameters),
                        AdErrorCallback()
                    )
                }
                // The load is not awaited, and navigation continues at once.
                resume(); return@suspendCancellableCoroutine
            }
            val showCallback = AdShowCallback(this, resume, 0)
            try {
                ad.remote.send(
                    AdWrapper(
                        AppOpenRequest(
                            "app_open",
                            0,
                            "",
                            "ca-app-pub-0000000000000000/0000000000"
                        )
                    )
                )
            } catch (e: RemoteException) {
                // A failed remote send is only logged, and the ad is still shown below.
                RemoteLogger.warn("#007 Could not call remote method.", e)
            }
            ad.callbacks.listener = showCallback
            // Clearing the cached ad before showing it keeps one ad from being shown twice, and
            // the next splash takes the load path.
            AppHelper.appOpenAd = null
            // On this path resume is handed only to showCallback, so the coroutine continues only
            // when that callback calls it.
            ad.show(this)
        }

        val next = Intent(this, MainActivity::class.java)
        if (intent.hasExtra("target")) {
            next.putExtra("target", intent.getStringExtra("target"))
            next.putExtra("series_id", intent.getStringExtra("series_id"))
        }
        startActivity(next)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
