// Stand-in of Google Mobile Ads' context module (the SDK's bundled dependency graph; the SDK is not served here):
// holds the context its providers build from.
package unnamed

class ContextHolder(@JvmField val context: Any?)
