// Stand-in of Google Mobile Ads' object that takes an engine load listener (the SDK is not served here).
package unnamed

interface ListenerTarget {
    fun register(listener: EngineLoadListener)
}
