package unnamed

import com.melvivo.play.feature.backend.ApiRoute

/** A route opener bound to one route: kind 3 opens the ranking, kind 4 the search (the watch page's search action). */
class BoundLambda(private val open: (ApiRoute) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        open(ApiRoute(if (kind == 3) "ranking" else "search"))
    }
}
