package unnamed

import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.backend.ApiRoute
import com.melvivo.play.feature.backend.RouteNavigator

/**
 * The merged callable's open-account gate (action 14), the branch the tabs' body builds: when the gate
 * sends the viewer to the account page the "account" route opens on top of the routes, otherwise
 * [onContinue] runs. MultiActionCallable.kt, the whole merged class, stays out of the build (README).
 */
class MultiActionCallable(gate: EpisodeApi, onContinue: () -> Any?, routeState: MutableState<List<ApiRoute>>) : () -> Any? {
    val action: Int = 14
    val first: Any? = routeState
    val second: Any? = gate
    val third: Any? = onContinue

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val gate = second as EpisodeApi
        val onContinue = third as Function0<*>
        val routeState = first as MutableState<List<ApiRoute>>
        if (gate.isSignedIn()) {
            RouteNavigator.pushRoute(routeState, ApiRoute("account"))
        } else {
            onContinue.invoke()
        }
        return Unit
    }
}
