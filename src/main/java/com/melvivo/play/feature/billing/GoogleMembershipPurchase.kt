package com.melvivo.play.feature.billing

import commerce.MembershipProductVersion

/** A membership plan: its offer, its Play price once known, its store product and whether it renews. */
data class GoogleMembershipPurchase(
    val version: MembershipProductVersion,
    val price: String?,
    val storeProductId: String,
    val autoRenew: Boolean,
)
