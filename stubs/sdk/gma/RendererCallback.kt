// Stand-in of Google Mobile Ads' bundled renderer wakeup listener (the SDK is not served here): the renderer's T.
package unnamed

interface RendererCallback {
    fun signal()
}
