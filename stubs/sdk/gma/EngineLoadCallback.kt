// Stand-in of Google Mobile Ads' JavaScript engine load callback (the SDK is not served here).
package unnamed

interface EngineLoadCallback {
    fun onEngineLoaded()
}
