// Stand-in of Google Mobile Ads' JavaScript engine loader state (the SDK is not served here): the engine being
// loaded, the callback and listener it goes to, when loading started (wall-clock ms) and the load latencies so far.
package unnamed

class EngineLoadState(
    @JvmField val engine: JsEngine?,
    @JvmField val engineCallback: EngineCallback?,
    @JvmField val engineListener: EngineListener?,
    @JvmField val startTime: Long,
    @JvmField val latencies: ArrayList<Long>,
)
