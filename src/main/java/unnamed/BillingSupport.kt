package unnamed

import android.content.Context
import android.content.Intent

/** Whether this device has a store that serves Play Billing. */
object BillingSupport {
    /** True when the billing service that the Play Billing client binds to resolves on this device. */
    @JvmStatic
    fun isBillingAvailable(context: Context): Boolean =
        context.packageManager.queryIntentServices(
            Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
            0,
        ).isNotEmpty()
}
