// Stand-in of Google Mobile Ads' bundled codec buffer-available listener (the SDK is not served here): told when the
// codec has an input buffer free (so the renderer can be woken) and when an output buffer is ready.
package unnamed

interface RendererWakeup {
    fun notifyRenderer()

    fun onBufferReady()
}
