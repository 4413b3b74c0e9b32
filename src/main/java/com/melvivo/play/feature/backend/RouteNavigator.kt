package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableState

/** The main screen's route stack. */
object RouteNavigator {
    /** Opens [route] on top of the routes in [routes]. */
    @JvmStatic
    fun pushRoute(routes: MutableState<List<ApiRoute>>, route: ApiRoute) {
        routes.value = routes.value + route
    }
}
