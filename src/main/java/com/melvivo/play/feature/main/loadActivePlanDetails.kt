/*
 * Reads the current membership page value and passes it, the price owner as user id, and billing
 * to loadActiveMembershipPlan.
 */
package com.melvivo.play.feature.main

import com.melvivo.play.feature.billing.GoogleMembershipBilling
import unnamed.MembershipPageData
import unnamed.pi2

internal suspend fun loadActivePlanDetails(memberPage: pi2<MembershipPageData?>, priceOwner: String, billing: GoogleMembershipBilling) =
    loadActiveMembershipPlan(
        pageData = memberPage.value,
        userId = priceOwner,
        billing = billing,
    )
