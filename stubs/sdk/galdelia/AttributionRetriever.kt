// Stand-in of the Galdelia attribution SDK's attribution retrieval (an outside SDK that can't be had), run by
// DispatchRunnable kind 15 at start-up. Nothing in the tree makes one.
package unnamed

interface AttributionRetriever {
    fun retrieve()
}
