package unnamed

import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.backend.ApiRoute
import com.melvivo.play.feature.backend.ContentQuery

/**
 * Kind 9: opens the "all" route of a home section's query (or the route it is given) on top of the routes in [state]; kind 10:
 * the new value (the discover feed's clean-screen flag) goes into [state].
 */
class ValueLambda(private val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 9) {
            state.value = (state.value as List<ApiRoute>) + (value as? ApiRoute ?: ApiRoute("all", query = value as ContentQuery))
        } else {
            state.value = value
        }
    }
}
