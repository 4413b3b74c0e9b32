// Stand-in of Google Mobile Ads' ad error parcel (the SDK is not served here): what AdError.toParcel gives and a
// RemoteResultCallback receives.
package unnamed

class AdErrorParcel(@JvmField val code: Int, @JvmField val message: String, @JvmField val domain: String)
