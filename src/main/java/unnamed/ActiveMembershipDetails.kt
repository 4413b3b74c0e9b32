package unnamed

import com.melvivo.play.feature.billing.GoogleMembershipPurchase

/**
 * The active membership page's plan and whether it is still being looked up. Kotlin, because the
 * screens build it with named and default arguments (ActiveMembershipDetails.java stays out).
 */
data class ActiveMembershipDetails(val plan: GoogleMembershipPurchase? = null, val loading: Boolean = false) {
    /** No plan; bit 2 of [flags] sets loading. */
    constructor(flags: Int) : this(null, flags and 2 != 0)
}
