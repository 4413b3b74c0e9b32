// Stand-in of the Galdelia attribution SDK's lock type (an outside SDK that can't be had): SessionTracker.gate, under
// which the one SessionTracker is built. (Defaults builds the same name with IntPool(7), and CustomTabsHelper, not in
// the build, with IntPool(17).)
package unnamed

@Suppress("UNUSED_PARAMETER")
class IntPool(kind: Int)
