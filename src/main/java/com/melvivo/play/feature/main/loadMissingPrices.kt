/*
 * Caches formatted Play prices for requested SKUs not yet in playPrices, querying billing one SKU
 * at a time.
 */
package com.melvivo.play.feature.main

import android.content.Context
import com.melvivo.play.feature.billing.GoogleMembershipBilling
import commerce.MembershipMatrix
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import unnamed.BillingSupport
import unnamed.pi2

internal suspend fun loadMissingPrices(matrix: MembershipMatrix?, priceOwner: String, context: Context, priceRequests: List<Pair<String, String>>, playPrices: MutableMap<String, String>, billing: GoogleMembershipBilling, showPlans: pi2<Boolean>) {
    // Paid members skip price lookups unless showPlans is set.
    if (matrix?.current_access?.is_paid_member == true && !showPlans.value) return
    // No price owner or no billing support means nothing is queried.
    if (priceOwner.isBlank() || !BillingSupport.isBillingAvailable(context)) return
    priceRequests.forEach { (sku, billingMode) ->
        if (sku in playPrices) return@forEach
        // Blank prices aren't cached, so later calls retry them; timeouts are caught before the
        // wider cancellation type, so they skip just this SKU.
        try { billing.queryPrice(sku, billingMode).formattedPrice.takeUnless(String::isBlank)?.let { playPrices[sku] = it } }
        catch (ignored: TimeoutCancellationException) { return@forEach }
        catch (error: CancellationException) { throw error }
        catch (ignored: Exception) { return@forEach }
    }
}
