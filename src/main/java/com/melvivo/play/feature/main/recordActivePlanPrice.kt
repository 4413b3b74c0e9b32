/*
 * Caches the active plan's non-blank price under its version SKU; a missing plan or price changes
 * nothing.
 */
package com.melvivo.play.feature.main

import unnamed.ActiveMembershipDetails

internal fun recordActivePlanPrice(
    activeDetails: ActiveMembershipDetails,
    playPrices: MutableMap<String, String>,
) {
    val plan = activeDetails.plan ?: return
    val price = plan.price ?: return
    if (!price.isBlank()) playPrices[plan.version.sku] = price
}
