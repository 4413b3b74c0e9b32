package unnamed

import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.backend.ApiRoute

/** Opens a route on top of [routes]: kind 13 about, 14 search, 15 rising, 16 premium. */
class ValueActionLambda(private val routes: MutableState<List<ApiRoute>>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val kind = when (kind) {
            13 -> "about"
            14 -> "search"
            15 -> "rising"
            else -> "premium"
        }
        routes.value = routes.value + ApiRoute(kind)
    }
}
