package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.melvivo.play.feature.backend.ApiRoute

/**
 * The discover feed's "watch the full series": marks the viewer as watching and opens the watch route
 * of (series, episode, number), started at a position where one is given, on top of [routes], dropping an
 * earlier watch route with its state.
 */
class RouteListenerLambda(
    private val routes: MutableState<List<ApiRoute>>,
    private val watching: MutableState<Boolean>,
    private val holder: SaveableStateHolder,
) : (Any?, Any?, Any?) -> Unit, (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(seriesId: Any?, episodeId: Any?, number: Any?) = invoke(seriesId, episodeId, number, null)

    override fun invoke(seriesId: Any?, episodeId: Any?, number: Any?, positionMs: Any?) {
        routes.value.filter { it.kind == "watch" }.forEach { holder.removeState(it.key) }
        watching.value = true
        routes.value = routes.value.filter { it.kind != "watch" } +
            ApiRoute("watch", seriesId as String, episodeId as String?, number as Int?, positionMs = positionMs as Long?)
    }
}
