package unnamed

import com.melvivo.play.feature.backend.GatewayRuntime

/** The runtime's graph: the [EpisodeApi] facades and the store of clicked videos. */
class AppGraph(runtime: GatewayRuntime) : EpisodeApi(runtime) {
    val store = Store(runtime.lazyStore)

    class Store(val clickedVideos: ClickedVideoCache)
}
