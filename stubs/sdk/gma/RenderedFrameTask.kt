// Stand-in of Google Mobile Ads' bundled "rendered first frame" event (the SDK is not served here): posted to the
// video event dispatcher's handler. The SDK hands it to the player's video listener, which the stand-in dispatcher
// does not have.
package unnamed

import android.view.Surface

@Suppress("UNUSED_PARAMETER")
class RenderedFrameTask(dispatcher: VideoEventDispatcher, surface: Surface, renderTimeMs: Long) : Runnable {
    override fun run() {
    }
}
