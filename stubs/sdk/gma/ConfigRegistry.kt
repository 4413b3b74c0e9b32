// Stand-in of Google Mobile Ads' flag registry (the SDK is not served here): store answers each flag's value, which
// here is always the flag's default, as no remote configuration is fetched.
package unnamed

class ConfigRegistry private constructor() {
    @JvmField
    val store = FlagStore()

    class FlagStore {
        fun get(flag: ConfigFlag): Any = flag.defaultValue
    }

    companion object {
        @JvmField
        val instance = ConfigRegistry()
    }
}
