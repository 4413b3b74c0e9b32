// Stand-in of the Galdelia attribution SDK's history of sent purchases (an outside SDK that can't be had). No purchase
// is sent through the SDK here, so the history is empty.
package unnamed

object PurchaseHistory {
    @JvmStatic
    fun entries(): Set<String?> = emptySet()
}
