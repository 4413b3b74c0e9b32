package unnamed

import com.android.billingclient.api.ProductDetails
import commerce.GooglePlayPurchasePrepareResponse

/** A sku quoted for [owner]: the backend's prepare answer and the Play offer that sells it. */
class PurchaseOffer(
    val sku: String,
    val owner: String,
    val prepare: GooglePlayPurchasePrepareResponse,
    val product: ProductDetails,
    val offerToken: String,
    val price: String,
) {
    /** Play's formatted price, the same as [price]. */
    val formattedPrice: String
        get() = price
}
