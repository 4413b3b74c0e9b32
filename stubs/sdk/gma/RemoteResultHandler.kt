// Stand-in of Google Mobile Ads' result handler that forwards an ad error to a remote callback (the SDK is not
// served here).
package unnamed

interface RemoteResultHandler {
    fun notifyResult(error: AdError)
}
