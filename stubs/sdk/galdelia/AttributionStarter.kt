// Stand-in of the Galdelia attribution SDK's start-up attribution step (an outside SDK that can't be had):
// DispatchRunnable kind 15 runs its retriever on start-up and then counts down the start-up latch.
package unnamed

class AttributionStarter(@JvmField val retriever: Any?)
