package com.melvivo.play.testing

import com.drarovel.accessguard.CheckState
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.GatewayRuntime
import org.robolectric.RuntimeEnvironment

/** The app's backend as its screens reach it, once the region check has let the app in. */
object Backend {
    /** A fresh runtime of [app] (its own session), after the region check answered Allowed. */
    fun runtime(app: ShortJoyApp): GatewayRuntime {
        awaitAccess(app)
        return GatewayRuntime(app)
    }

    /** Waits until the region check of [app] answered Allowed. */
    fun awaitAccess(app: ShortJoyApp) {
        val deadline = System.currentTimeMillis() + 20_000
        while (app.accessGuard.accessState.value != CheckState.Allowed) {
            check(System.currentTimeMillis() < deadline) { "the region check did not allow the app" }
            Thread.sleep(20)
        }
    }

    /**
     * A device runs one app per process, so the runtime the screens use is this test's app's: the one an
     * earlier test's app made (with that app's region check and session) is replaced by this app's, made at once, and the
     * analytics uploader, started once per process, reads this test's app rather than the first one's. A late call of an
     * earlier app's background work, which still reads that app, so gets this runtime too instead of making the earlier one
     * again.
     */
    fun dropSharedRuntime() {
        val app = RuntimeEnvironment.getApplication()
        JoyAnalytics::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(JoyAnalytics, app)
        GatewayRuntime::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, GatewayRuntime(app))
    }
}
