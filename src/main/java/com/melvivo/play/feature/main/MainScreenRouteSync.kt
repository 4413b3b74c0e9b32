/*
 * Handles a pending push-open event. It leaves clean-screen mode, drops the saved state of every
 * current route, rebuilds the route list from the event's target, and then consumes the event.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import unnamed.PushOpenBus
import unnamed.PushOpenEvent
import androidx.compose.runtime.saveable.SaveableStateHolder

internal suspend fun syncRouteState(
    pushOpen: State<PushOpenEvent?>,
    cleanScreen: MutableState<Boolean>,
    routes: MutableState<List<String>>,
    holder: SaveableStateHolder,
    page: MutableIntState,
) {
    val open = pushOpen.value ?: return
    cleanScreen.value = false
    routes.value.forEach(holder::removeState)
    routes.value = when (open.payload.target) {
        "membership" -> listOf("premium")
        else -> emptyList()
    }
    // With no route to show, for example any target other than "membership", the pager returns to
    // page 0.
    if (routes.value.isEmpty()) page.intValue = 0
    PushOpenBus.consume(open.id)
}
