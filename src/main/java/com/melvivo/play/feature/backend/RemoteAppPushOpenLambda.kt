/*
 * Handles a pending push-open event by resetting the route stack to the screen named by its
 * target, then re-emitting the payload through PushEvents. Saved state is dropped for each route
 * before the list is replaced.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import kotlinx.coroutines.CoroutineScope
import unnamed.PushEvents
import unnamed.PushOpenEvent

class RemoteAppPushOpenLambda(val pushOpen: State<PushOpenEvent?>, val clean: MutableState<Boolean>, val routes: MutableState<List<ApiRoute>>, val holder: SaveableStateHolder, val tab: MutableIntState) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        // When no event is pending, nothing changes and nothing is emitted.
        val event = pushOpen.value ?: return
        val target = event.target
        val kind = target.kind

        clean.value = false

        // Clear every route's saved state.
        routes.value.forEach { holder.removeState(it.key) }

        // Kind "series" with a target id gives a single detail route for that id, while "home" and
        // any unknown kind leave the stack empty.
        routes.value = when (kind) {
            "series" -> listOf(ApiRoute("detail", target.id))
            "membership" -> listOf(ApiRoute("premium"))
            else -> emptyList()
        }

        if (kind == "home") {
            tab.intValue = 0
        }

        PushEvents.emit(event.payload)
    }
}
