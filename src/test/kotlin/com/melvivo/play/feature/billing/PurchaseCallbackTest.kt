/*
 * Feeds hand-built BillingResult values straight into PurchaseCallback, with a null purchase list,
 * and reads the latest toast after each one to check the message for that response code. A new
 * user is registered first, so the final check that the gateway still reports an unpaid member
 * concerns an account that has never paid.
 */
package com.melvivo.play.feature.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Play's answer to a purchase flow, as the billing client hands it to PurchaseCallback. */
@RunWith(RobolectricTestRunner::class)
class PurchaseCallbackTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /**
     * Lazy, so GoogleMembershipBilling is built only when a test first answers, after Robolectric
     * has set up the application.
     */
    private val callback by lazy { PurchaseCallback(GoogleMembershipBilling(app)) }

    private fun answer(code: Int, message: String = "") =
        callback.onPurchaseResult(BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build(), null)

    @Test
    fun aFailedOrCancelledPurchaseSaysSoAndLeavesTheUserUnpaid() {
        Backend.awaitAccess(app)
        val runtime = GatewayRuntime.get(app)
        // The address uses the nanosecond clock modulo 1_000_000_000, which is at most nine
        // digits, so repeated runs register different users.
        runBlocking { runtime.register("p${System.nanoTime() % 1_000_000_000}@mail.test", "harbor-nights", "Buyer") }

        answer(BillingResponseCode.ERROR, "declined")
        // The failure text carries the numeric code and the debug message: ERROR is 6, so the
        // suffix reads "6 declined". BILLING_UNAVAILABLE below is 3 and has an empty message, so
        // only the code follows, while a cancellation gets no suffix at all.
        assertEquals("The purchase failed.\npurchase callback: 6 declined", ShadowToast.getTextOfLatestToast())
        answer(BillingResponseCode.USER_CANCELED)
        assertEquals("The purchase was cancelled.", ShadowToast.getTextOfLatestToast())
        answer(BillingResponseCode.BILLING_UNAVAILABLE)
        assertEquals("Google Play billing is not available on this device.\npurchase callback: 3", ShadowToast.getTextOfLatestToast())
        assertFalse(runBlocking { runtime.fetchMembershipAccess() }!!.is_paid_member)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
