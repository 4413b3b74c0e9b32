// Stand-in of Google Mobile Ads' dependency provider (the SDK's bundled Dagger provider; the SDK is not served here):
// get() builds or returns the instance. (ShortVideoPlayer, not in the build, builds a class of the same name with
// InstanceSupplier(value, kind) as a media player supplier.)
package unnamed

interface InstanceSupplier {
    fun get(): Any?
}
