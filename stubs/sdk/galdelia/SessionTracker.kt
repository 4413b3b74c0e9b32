// Stand-in of the Galdelia attribution SDK's session tracker (an outside SDK that can't be had): one per process,
// built under gate; its profile holds the purchases counted this session (PurchaseTask, on its executor), which
// AnalyticsTracker adds to every request. (ProgressSyncTask and TaggedHolder, not in the build, use the same name for
// other classes.)
package unnamed

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Suppress("UNUSED_PARAMETER")
class SessionTracker(context: Context, prefsHolder: PrefsHolder) {
    @JvmField
    val profile = Profile()

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    class Profile {
        private var purchases = 0
        private var purchaseTotal = 0.0

        @Synchronized
        fun addPurchase(amount: Double) {
            purchases++
            purchaseTotal += amount
        }

        @Synchronized
        fun getParams(): Map<String, String> =
            if (purchases == 0) emptyMap()
            else mapOf("purchase_count" to purchases.toString(), "purchase_total" to purchaseTotal.toString())
    }

    companion object {
        @JvmField
        val gate = IntPool(0)

        @JvmField
        @Volatile
        var instance: SessionTracker? = null
    }
}
