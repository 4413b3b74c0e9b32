// Stand-in of the Galdelia attribution SDK's callback into the tracker (an outside SDK that can't be had): coming to
// the foreground connects (AnalyticsTracker.connect drops it while a connect is running).
package unnamed

class TrackerCallback(private val tracker: AnalyticsTracker) {
    fun onForeground() {
        tracker.connect()
    }
}
