package com.melvivo.play.feature.billing

/**
 * Keeps a billing feature registered for purchase recovery while an owner is bound, and settles the
 * purchases Play still holds as soon as an owner is bound.
 */
class BillingBackgroundSync(private val registry: BillingProcessRegistry) {
    fun bind(billing: GoogleMembershipBilling, owner: String) {
        if (owner.isBlank()) {
            reset(billing)
            return
        }
        registry.register(billing)
        billing.queryUnacknowledgedPurchases(billing)
    }

    fun reset(billing: GoogleMembershipBilling) {
        registry.unregister(billing)
    }
}
