// Stand-in of the Galdelia attribution SDK's cache of remote settings (an outside SDK that can't be had); InitRunnable
// fills it.
package unnamed

class SettingsCache(initialCapacity: Int) {
    @JvmField
    val values = HashMap<String, Any?>(initialCapacity)
}
