// Stand-in of Google Mobile Ads' remote configuration flag (the SDK is not served here): the stand-in has no remote
// configuration, so a flag answers its default.
package unnamed

class ConfigFlag(@JvmField val defaultValue: Any)
