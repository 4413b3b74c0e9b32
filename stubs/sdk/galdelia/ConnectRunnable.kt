// Stand-in of the Galdelia attribution SDK's main-thread connect (an outside SDK that can't be had).
package unnamed

@Suppress("UNUSED_PARAMETER")
class ConnectRunnable(private val tracker: AnalyticsTracker, kind: Int) : Runnable {
    override fun run() {
        tracker.connectOnMainThread()
    }
}
