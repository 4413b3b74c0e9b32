// Stand-in of Google Mobile Ads' "JavaScript engine loaded" task (the SDK is not served here): posted to the main
// thread once an engine has loaded. The SDK hands the engine to its callback; the stand-in loads no engine, so there
// is nothing to hand over. kind is R8's id of the merged class.
package unnamed

@Suppress("UNUSED_PARAMETER")
class EngineLoadedTask(
    engine: JsEngine?,
    callback: EngineCallback?,
    listener: EngineListener?,
    latencies: ArrayList<*>,
    startTime: Long,
    kind: Int,
) : Runnable {
    override fun run() {
    }
}
