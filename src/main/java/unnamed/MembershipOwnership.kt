package unnamed

import commerce.GooglePlayPurchasePrepareResponse
import commerce.GooglePlayPurchaseQueryResponse

/** A sku's store product as the backend prepared it, and what the backend knows the owner holds of it. */
class MembershipOwnership(
    val product: GooglePlayPurchasePrepareResponse,
    val purchase: GooglePlayPurchaseQueryResponse,
)

/** The membership screens' name for [MembershipOwnership]. */
typealias GooglePlanQuery = MembershipOwnership
