// Stand-in of Google Mobile Ads' AdError (the SDK is not served here): an error code, message and domain, turned
// into the parcel form the SDK sends across its remote callbacks. (ShortVideoPlayer, not in the build, uses the same
// name for another class.)
package unnamed

class AdError(private val code: Int, private val message: String, private val domain: String) {
    fun toParcel(): AdErrorParcel = AdErrorParcel(code, message, domain)
}
