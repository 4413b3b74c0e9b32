package com.melvivo.play.testing

import com.drarovel.accessguard.CheckState
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.GatewayRuntime

/** The app's backend as its screens reach it, once the region check has let the app in. */
object Backend {
    /** A fresh runtime of [app] (its own session), after the region check answered Allowed. */
    fun runtime(app: ShortJoyApp): GatewayRuntime {
        val deadline = System.currentTimeMillis() + 20_000
        while (app.accessGuard.accessState.value != CheckState.Allowed) {
            check(System.currentTimeMillis() < deadline) { "the region check did not allow the app" }
            Thread.sleep(20)
        }
        return GatewayRuntime(app)
    }
}
