package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableIntState
import com.melvivo.play.feature.analytics.JoyAnalytics
import kotlinx.coroutines.CoroutineScope

class RemoteAppRouteKindLambda(val route: ApiRoute?, val tab: MutableIntState) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        // Page id for the current route, or for the current tab when no route is open.
        val kind = when (route?.kind) {
		  "detail", "watch" -> 10
		  "search" -> 8
		  "ranking" -> 6
		  "rising" -> 7
		  "all" -> 5
		  "account", "about" -> 13
		  "premium" -> 14
		  else -> when (tab.intValue) {
			// With no matching route, tab 0 and unlisted tabs map to 3; tab 3 shares 13 with
			// account and about.
			1 -> 9
			2 -> 11
			3 -> 13
			else -> 3
		  }
		}
		JoyAnalytics.startSession(kind, 6)
    }
}
