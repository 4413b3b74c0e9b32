package com.melvivo.play.feature.billing

import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.BillingTrace

/**
 * The settlement PurchaseCallback launches when Play reports a purchase flow ([pendingId]) as done:
 * its purchases are verified on the backend for the owner bound now.
 */
class `GoogleMembershipBilling$client$1$1`(
    private val billing: GoogleMembershipBilling,
    private val pendingId: String,
    private val purchases: List<Purchase>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BillingTrace.log("purchase.settle", "pending=$pendingId purchases=${purchases.orEmpty().size}")
        billing.settle(billing.currentOwner(), purchases.orEmpty())
    }
}
