// Stand-in of the Galdelia attribution SDK's lock type (an outside SDK that can't be had): SessionTracker.gate, under
// which the one SessionTracker is built. (CustomTabsHelper and Defaults, not in the build, build the same name with
// IntPool(17) and IntPool(7).)
package unnamed

@Suppress("UNUSED_PARAMETER")
class IntPool(kind: Int)
