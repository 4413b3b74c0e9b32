package unnamed

import com.melvivo.play.R
import com.melvivo.play.feature.billing.GoogleMembershipPurchase
import commerce.CommerceOrder
import commerce.GooglePlayPurchaseQueryResponse
import commerce.MembershipAccessProfile
import commerce.MembershipBenefitCatalogItem
import commerce.MembershipOfferBenefit
import commerce.MembershipProductVersion
import java.time.Instant
import java.time.OffsetDateTime

// What the membership screens compute from the commerce answers.

/** The membership screens' name for [MembershipPageData]. */
typealias PageData = MembershipPageData

/** A membership plan ([GoogleMembershipPurchase]) under the names the older screen code gives it. */
typealias MembershipPlan = GoogleMembershipPurchase

typealias ActivePlan = GoogleMembershipPurchase

/** An offer's key for selection: its sku, product version and billing mode. */
fun offerKey(version: MembershipProductVersion): String =
    "${version.sku}:${version.product_version}:${version.billing_mode}"

object MembershipOfferKeys {
    @JvmStatic
    fun keyOf(version: MembershipProductVersion): String = offerKey(version)
}

/**
 * The benefits every offer has, told as the first offer tells them and in its order; none without
 * offers.
 */
fun commonBenefits(offers: List<MembershipProductVersion>): List<MembershipOfferBenefit> {
    val first = offers.firstOrNull() ?: return emptyList()
    return first.benefits.filter { benefit ->
        offers.all { offer -> offer.benefits.any { it.benefit_code == benefit.benefit_code } }
    }
}

/** The member's benefits: the profile's effective codes told by the profile or the app's catalog. */
fun resolveBenefits(
    access: MembershipAccessProfile,
    definitions: List<MembershipBenefitCatalogItem>,
    appCode: String,
): List<MembershipOfferBenefit> = MembershipMapping.buildBenefits(access, definitions, appCode)

/** The plan's name by its billing period (a month or a year); null for any other, whose own name is shown. */
fun planNameRes(version: MembershipProductVersion?): Int? = when (version?.billing_period) {
    "month" -> R.string.membership_plan_month
    "year" -> R.string.membership_plan_year
    else -> null
}

/** Whether the backend says [userId] owns [sku] now. */
fun purchaseMatches(purchase: GooglePlayPurchaseQueryResponse, userId: String, sku: String): Boolean =
    purchase.owned && userId.isNotBlank() && purchase.owner_user_id == userId && purchase.internal_product_version == sku

/**
 * The offer a paid order of [userId] bought: the order must be [orderNo], the user's and paid, and
 * exactly one offer must have its sku and product version.
 */
fun matchOrderOffer(
    userId: String,
    orderNo: String,
    order: CommerceOrder,
    offers: List<MembershipProductVersion>,
): MembershipProductVersion? {
    if (order.user_id != userId || order.order_no != orderNo || order.status != "paid") return null
    return offers.singleOrNull { it.sku == order.sku && it.product_version == order.product_version }
}

/** An ISO-8601 time (with Z or an offset); null when blank or unreadable. */
fun parseInstant(value: String?): Instant? {
    if (value.isNullOrBlank()) return null
    return runCatching { Instant.parse(value) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(value).toInstant() }.getOrNull()
}

/** The profile tab's cached paid state: whose, the profile, and when it was fetched (elapsed ms). */
class ProfileMembershipCache(val userId: String, val profile: MembershipAccessProfile, val fetchedAt: Long)

/** The same cache as kept by owner and profile revision. */
class PaidMemberSnapshot(
    val owner: String,
    val profile: MembershipAccessProfile,
    val fetchedAt: Long,
    val revision: Long,
)
