/*
 * Queries billing by the plan version's SKU and billing mode and returns the formatted price.
 */
package com.melvivo.play.feature.main

import com.melvivo.play.feature.billing.GoogleMembershipBilling
import unnamed.ActivePlan

internal suspend fun loadActivePlanPrice(plan: ActivePlan, billing: GoogleMembershipBilling): String =
    billing.queryPrice(plan.version.sku, plan.version.billing_mode).formattedPrice
