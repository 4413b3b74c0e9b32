// Stand-in of Google Mobile Ads' flag table (the SDK is not served here): engineLoadDelay is the delay, in
// milliseconds, before a loaded JavaScript engine is handed over; the stand-in's default is no delay.
package unnamed

object ConfigFlags {
    @JvmField
    val engineLoadDelay = ConfigFlag(0)
}
