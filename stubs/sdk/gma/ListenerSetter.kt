// Stand-in of Google Mobile Ads' listener setter (the SDK is not served here).
package unnamed

interface ListenerSetter {
    fun setListener(listener: Any?)
}
