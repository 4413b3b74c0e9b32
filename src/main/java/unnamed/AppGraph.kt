package unnamed

import com.melvivo.play.feature.backend.GatewayRuntime

/** What the app's screens reach the backend through, made once per runtime. */
class AppGraph(val runtime: GatewayRuntime) {
    val store = Store(runtime.lazyStore)

    class Store(val clickedVideos: ClickedVideoCache)
}
