/*
 * Application entry point. On creation it sets up push handling and the access guard, starts
 * mobile ads initialization, and loads rewarded, interstitial and app-open ads when none are held.
 * It also starts analytics with install-referrer handling. A background coroutine then ensures a
 * guest gateway session before telling analytics that the session is ready.
 */
package com.melvivo.play

import android.app.Application
import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.GatewayRuntime
import com.drarovel.accessguard.AccessGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppHelper
import unnamed.GuardConfiguration
import unnamed.PushManager
import unnamed.cd6
import unnamed.d65
import unnamed.g85
import unnamed.gf5
import unnamed.gq1
import unnamed.hk5
import unnamed.ho4
import unnamed.ix6
import unnamed.j85
import unnamed.jc6
import unnamed.ku1
import unnamed.l56
import unnamed.nh0
import unnamed.p65
import unnamed.p95
import unnamed.r24
import unnamed.re6
import unnamed.th
import unnamed.v4
import unnamed.vh
import unnamed.w4
import unnamed.wh
import unnamed.xh

class ShortJoyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        ku1.a(this)
        PushManager.initialize(this)
        val guardConfiguration = GuardConfiguration()
        accessGuard = AccessGuard(this, guardConfiguration)
        val context = this
        val builder = th()
        val adsManager = re6.d()
        // Mobile ads SDK initialization
        run initialization@{
            // Under lock a, a set c flag means the builder is only added to b and the block ends.
            // A set d flag means only the initialization status is read. Otherwise c is set and
            // the builder is added, so any later pass takes the first branch.
            synchronized(adsManager.a) {
                if (adsManager.c) {
                    adsManager.b.add(builder)
                    return@initialization
                }
                if (adsManager.d) {
                    synchronized(adsManager.e) {
                        ho4.p(
                            "MobileAds.initialize() must be called prior to getting initialization status.",
                            adsManager.f != null
                        )
                        // A RemoteException while reading the status is logged, not thrown.
                        try {
                            re6.a(adsManager.f.e())
                        } catch (e: RemoteException) {
                            ix6.s0("Unable to get Initialization status.")
                        }
                    }
                    return@initialization
                }
                adsManager.c = true
                adsManager.b.add(builder)
            }
            // The remaining setup runs after lock a is released, under lock e, which also guards
            // the status read above.
            synchronized(adsManager.e) {
                try {
                    adsManager.c(context)
                    adsManager.f.L1(l56(adsManager, 1))
                    adsManager.f.R(gf5())
                } catch (e: RemoteException) {
                    ix6.w0("MobileAdsSettingManager initialization failed", e)
                }
                j85.a(context)
                // Both checks also need the j85.rb flag. The first true condition picks executor
                // d65.a, then d65.b; otherwise the work runs on the calling thread.
                if (p95.a.w() as Boolean && g85.d.c.a(j85.rb) as Boolean) {
                    ix6.q0("Initializing on bg thread")
                    d65.a.execute(cd6(adsManager, 0))
                } else if (p95.b.w() as Boolean && g85.d.c.a(j85.rb) as Boolean) {
                    d65.b.execute(cd6(adsManager, 1))
                } else {
                    ix6.q0("Initializing on calling thread")
                    adsManager.b()
                }
                jc6(context)
                jc6(context)
                jc6(context)
            }
        }
        // runCatching keeps a failed connect from stopping the rest of onCreate, and the error is
        // only logged.
        runCatching {
            r24.l(this).e()
        }.onFailure {
            Log.w("VistaAds", "Galdelia connect failed", it)
        }
        // Each ad load is skipped when AppHelper already holds that ad. The app-open load also
        // needs adsInitialized to be false and sets it before loading, so a repeat pass skips it
        // while the flag stays set.
        if (AppHelper.rewardedAd == null) {
            hk5.a(this, "ca-app-pub-0000000000000000/0000000001", w4(v4(0)), xh())
        }
        if (AppHelper.interstitialAd == null) {
            gq1.a(this, "ca-app-pub-0000000000000000/0000000002", w4(v4(0)), wh())
        }
        if (AppHelper.appOpenAd == null && !AppHelper.adsInitialized) {
            AppHelper.adsInitialized = true
            p65.a(this, "ca-app-pub-0000000000000000/0000000003", w4(v4(0)), vh())
        }
        JoyAnalytics.instance.init(this)
        val installDoneBefore = getSharedPreferences("analytics_install", Context.MODE_PRIVATE)
            .getBoolean("install_sent", false)
        // When install_sent is already true, the referrer is read without a callback. Otherwise a
        // callback that calls onUserReady is passed.
        if (installDoneBefore) {
            AppHelper.readInstallReferrer(this)
        } else {
            AppHelper.readInstallReferrer(this) {
                JoyAnalytics.instance.onUserReady()
            }
        }
        // onSessionReady runs even when getting the helper or ensureGuest fails, because
        // runCatching absorbs that failure inside the coroutine.
        CoroutineScope(nh0.f + SupervisorJob()).launch {
            // Failures of the guest session setup are ignored.
            runCatching {
                val helper = GatewayRuntime.sharedHelper.getInstance(this@ShortJoyApp)
                helper.ensureGuest()
            }
            JoyAnalytics.instance.onSessionReady()
        }
    }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accessGuard: AccessGuard
}
