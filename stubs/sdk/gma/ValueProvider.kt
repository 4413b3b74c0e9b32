// Stand-in of Google Mobile Ads' dependency provider as TypedDelegate calls it (the SDK's bundled Dagger provider;
// the SDK is not served here): provide() builds or returns the instance. (SwitchingProvider and other files, not in
// the build, use the same name with get(), getValue() or static factories.)
package unnamed

interface ValueProvider {
    fun provide(): Any?
}
