// Stand-in of the Galdelia attribution SDK's purchase bookkeeping (an outside SDK that can't be had): counts a purchase
// of amount in the session profile, on the session tracker's executor.
package unnamed

class PurchaseTask(private val session: SessionTracker, private val amount: Double) : Runnable {
    override fun run() {
        session.profile.addPurchase(amount)
    }
}
