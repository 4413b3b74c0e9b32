// Stand-in of the app's backend (the gRPC gateway): memberships, orders and Google Play purchase
// checks. No store can be asked here, so the stand-in never finds a purchase paid by itself: a
// purchase token counts as paid only after a test's own confirmStorePurchase call (playing the
// store), and setPaidMembership sets a membership directly. In memory only.
package standin.gateway

import commerce.CommerceMembership
import commerce.CommerceOrder
import commerce.GetMembershipAccessProfileRequest
import commerce.GetMembershipMatrixRequest
import commerce.GooglePlayPurchasePrepareRequest
import commerce.GooglePlayPurchasePrepareResponse
import commerce.GooglePlayPurchaseQueryRequest
import commerce.GooglePlayPurchaseQueryResponse
import commerce.GooglePlayPurchaseRestoreRequest
import commerce.GooglePlayPurchaseRestoreResponse
import commerce.GooglePlayPurchaseRestoreResult
import commerce.GooglePlayPurchaseVerifyRequest
import commerce.GooglePlayPurchaseVerifyResponse
import commerce.ListMembershipBenefitsRequest
import commerce.ListMembershipBenefitsResponse
import commerce.ListMembershipLevelsRequest
import commerce.ListMembershipLevelsResponse
import commerce.ListMembershipProductVersionsRequest
import commerce.ListMembershipProductVersionsResponse
import commerce.MembershipAccessProfile
import commerce.MembershipBenefitCatalogItem
import commerce.MembershipLevel
import commerce.MembershipMatrix
import commerce.MembershipMatrixLevel
import commerce.MembershipOfferBenefit
import commerce.MembershipProductVersion
import commerce.SubscriptionContract
import gateway.GetOrderRequest
import io.grpc.Status
import java.time.Duration
import java.time.Instant

class Commerce(private val settings: Settings, private val catalog: Catalog, private val accounts: Accounts) {
    class Membership(val id: String, var userId: String, val level: String, val startsAt: Instant, val expiresAt: Instant, val sourceOrderNo: String, val product: Product?)
    private class Order(val orderNo: String, var userId: String, val product: Product, val createdAt: Instant) {
        var status = "pending"
        var paidAt: Instant? = null
    }
    private class StorePurchase(val token: String, val storeProductId: String) {
        var paid = false
        var owner: String? = null
        var orderNo: String? = null
    }

    private val memberships = ArrayList<Membership>()
    private val orders = LinkedHashMap<String, Order>()
    private val purchases = HashMap<String, StorePurchase>()
    private val now get() = settings.clock.instant()

    init {
        accounts.onMergeGuest += { guest, into ->
            memberships.filter { it.userId == guest }.forEach { it.userId = into }
            orders.values.filter { it.userId == guest }.forEach { it.userId = into }
            purchases.values.filter { it.owner == guest }.forEach { it.owner = into }
        }
        accounts.onDelete += { userId -> memberships.removeIf { it.userId == userId } }
    }

    // ---- test hooks (the stand-in's own store and billing desk)

    /** Gives [userId] a paid membership of [level] until [until], or ends their memberships when [until] is null. */
    fun setPaidMembership(userId: String, level: String = "vip", until: Instant?) {
        require(accounts.user(userId) != null) { "unknown user $userId" }
        require(catalog.levels.any { it.code == level }) { "unknown level $level" }
        val at = now
        val ended = memberships.filter { it.userId == userId && it.expiresAt.isAfter(at) }
        memberships.removeAll(ended.toSet())
        memberships += ended.map { Membership(it.id, it.userId, it.level, it.startsAt, at, it.sourceOrderNo, it.product) }
        if (until != null) memberships += Membership(newId("mem"), userId, level, at, until, "", null)
    }

    /** The store's word that [purchaseToken] for [storeProductId] is paid; VerifyGooglePlayPurchase then grants it. */
    fun confirmStorePurchase(purchaseToken: String, storeProductId: String) {
        require(catalog.products.any { it.storeProductId == storeProductId }) { "unknown store product $storeProductId" }
        val purchase = purchases.getOrPut(purchaseToken) { StorePurchase(purchaseToken, storeProductId) }
        require(purchase.storeProductId == storeProductId) { "purchase token belongs to ${purchase.storeProductId}" }
        purchase.paid = true
    }

    fun isPaidMember(userId: String?): Boolean = userId != null && active(userId).isNotEmpty()

    fun membershipsOf(userId: String): List<Membership> = memberships.filter { it.userId == userId }

    // ---- DramaAppCommerceGateway (Google Play)

    fun prepare(call: RpcCall, request: GooglePlayPurchasePrepareRequest): GooglePlayPurchasePrepareResponse {
        checkAppCode(request.app_code)
        val user = accounts.requireUser(call).user
        val product = catalog.product(request.internal_product_version.trim()) ?: fail(Status.NOT_FOUND, "product not found")
        // The source order the purchase is made against, for the caller; GetOrder answers it.
        val order = if (product.published) Order("SO" + newId("").takeLast(16).uppercase(), user.id, product, now).also { orders[it.orderNo] = it } else null
        return GooglePlayPurchasePrepareResponse(
            channel_code = "google_play", store_product_id = product.storeProductId,
            base_plan_id = if (product.billingMode == "subscription") product.basePlanId else "",
            billing_model = product.billingMode, enabled = product.published, reason = if (product.published) "" else "product_not_published",
            obfuscated_external_account_id = sha256Hex("account|${user.id}").take(32), grant_kind = "membership",
            purchase_option_id = if (product.billingMode == "subscription") "" else product.purchaseOptionId,
            source_order_no = order?.orderNo.orEmpty(), pay_amount_cents = product.amountMinor, currency = product.currency,
        )
    }

    fun verify(call: RpcCall, request: GooglePlayPurchaseVerifyRequest): GooglePlayPurchaseVerifyResponse {
        checkAppCode(request.app_code)
        val user = ownUser(call, request.user_id)
        checkArg(request.purchase_token.isNotBlank()) { "purchase_token is required" }
        checkArg(catalog.products.any { it.storeProductId == request.product_id }) { "unknown product_id" }
        val purchase = purchases.getOrPut(request.purchase_token) { StorePurchase(request.purchase_token, request.product_id) }
        val (granted, outcome, reason) = settle(purchase, user.id, request.product_id)
        return GooglePlayPurchaseVerifyResponse(
            granted = granted, outcome = outcome, owner_user_id = purchase.owner.orEmpty(),
            entitlement_source_id = if (purchase.owner == user.id) purchase.orderNo.orEmpty() else "", reason = reason,
        )
    }

    fun query(call: RpcCall, request: GooglePlayPurchaseQueryRequest): GooglePlayPurchaseQueryResponse {
        checkAppCode(request.app_code)
        val user = ownUser(call, request.user_id)
        val product = catalog.products.firstOrNull { it.storeProductId == request.product_id } ?: fail(Status.NOT_FOUND, "product not found")
        val held = memberships.filter { it.userId == user.id && it.product?.storeProductId == request.product_id }
        val current = held.filter { it.expiresAt.isAfter(now) }.maxByOrNull { it.expiresAt }
        val last = current ?: held.maxByOrNull { it.expiresAt }
        return GooglePlayPurchaseQueryResponse(
            owner_user_id = user.id, internal_product_version = (last?.product ?: catalog.product(product.sku) ?: product).sku,
            current_state = when { current != null -> "active"; last != null -> "expired"; else -> "none" },
            effective_until = last?.expiresAt?.toString().orEmpty(), owned = current != null,
            duty_status = if (current != null) "acknowledged" else "", reason = if (last == null) "no_purchase" else "",
        )
    }

    fun restore(call: RpcCall, request: GooglePlayPurchaseRestoreRequest): GooglePlayPurchaseRestoreResponse {
        checkAppCode(request.app_code)
        val user = ownUser(call, request.user_id)
        checkArg(request.purchase_tokens.size <= 50) { "too many purchase tokens" }
        return GooglePlayPurchaseRestoreResponse(results = request.purchase_tokens.mapIndexed { index, token ->
            val purchase = purchases[token] ?: request.product_ids.getOrNull(index)
                ?.takeIf { id -> catalog.products.any { it.storeProductId == id } }?.let { StorePurchase(token, it).also { p -> purchases[token] = p } }
            if (purchase == null) {
                GooglePlayPurchaseRestoreResult(outcome = "not_found", active = false, reason = "unknown purchase token")
            } else {
                val (granted, outcome, reason) = settle(purchase, user.id, purchase.storeProductId)
                val order = purchase.orderNo?.let(orders::get)
                GooglePlayPurchaseRestoreResult(
                    outcome = if (granted) "restored" else outcome,
                    active = granted && memberships.any { it.sourceOrderNo == purchase.orderNo && it.expiresAt.isAfter(now) },
                    internal_product_version = order?.product?.id.orEmpty(), reason = reason,
                )
            }
        })
    }

    /** Binds the token to its first claimant and grants it once the store has confirmed it. (granted, outcome, reason) */
    private fun settle(purchase: StorePurchase, userId: String, productId: String): Triple<Boolean, String, String> {
        val owner = purchase.owner
        if (owner != null && owner != userId) return Triple(false, "owned-by-other", "purchase token belongs to another account")
        if (purchase.storeProductId != productId) return Triple(false, "product-mismatch", "purchase token is for another product")
        purchase.owner = userId
        val product = catalog.products.filter { it.storeProductId == productId && it.published }.maxByOrNull { it.version }
            ?: return Triple(false, "unavailable", "product is not on sale")
        val order = purchase.orderNo?.let(orders::get) ?: Order("GP" + newId("").takeLast(16).uppercase(), userId, product, now).also {
            orders[it.orderNo] = it
            purchase.orderNo = it.orderNo
        }
        if (!purchase.paid) return Triple(false, "pending", "store has not confirmed the payment")
        if (order.status == "paid") return Triple(true, "already-granted", "")
        order.status = "paid"
        order.paidAt = now
        val start = active(userId).filter { it.level == product.level }.maxOfOrNull { it.expiresAt } ?: now
        memberships += Membership(newId("mem"), userId, product.level, start, start.plus(Duration.ofDays(product.durationDays)), order.orderNo, product)
        return Triple(true, "granted", "")
    }

    // ---- gateway.CommerceGateway

    fun getOrder(call: RpcCall, request: GetOrderRequest): CommerceOrder {
        checkAppCode(request.app_code)
        val user = accounts.requireUser(call).user
        val order = orders[request.order_no]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "order not found")
        return CommerceOrder(
            order_id = "ord-${order.orderNo.lowercase()}", app_code = settings.appCode, order_no = order.orderNo, user_id = order.userId,
            sku = order.product.sku, amount_cents = order.product.amountMinor, status = order.status, pay_method = "google_play",
            created_at = order.createdAt.toString(), paid_at = order.paidAt?.toString().orEmpty(), product_version = order.product.version,
            // The app reads commerce_order_no as the account the order was made for.
            commerce_order_no = order.userId, product_id = order.product.storeProductId, platform_sku_id = "google_play",
            prepared_pay_amount_cents = order.product.amountMinor, currency_code = order.product.currency,
        )
    }

    fun matrix(call: RpcCall, request: GetMembershipMatrixRequest): MembershipMatrix {
        checkAppCode(request.app_code)
        val user = optionalOwnUser(call, request.user_id)
        val offers = catalog.products.filter { it.published || request.include_unpublished }.map(::offer)
        return MembershipMatrix(
            catalog_revision = catalog.catalogRevision, current_access = profile(user?.id), offers = offers,
            levels = catalog.levels.map { level ->
                MembershipMatrixLevel(level_code = level.code, display_name = level.name, sort_order = level.sortOrder,
                    is_enabled = level.enabled, offers = offers.filter { it.membership_level == level.code })
            },
        )
    }

    fun levels(call: RpcCall, request: ListMembershipLevelsRequest): ListMembershipLevelsResponse {
        checkAppCode(request.app_code)
        accounts.principal(call)
        return ListMembershipLevelsResponse(levels = catalog.levels.filter { it.enabled || request.include_disabled }.map {
            MembershipLevel(app_code = settings.appCode, level_code = it.code, display_name = it.name, is_enabled = it.enabled, sort_order = it.sortOrder)
        })
    }

    fun productVersions(call: RpcCall, request: ListMembershipProductVersionsRequest): ListMembershipProductVersionsResponse {
        checkAppCode(request.app_code)
        optionalOwnUser(call, request.user_id)
        return ListMembershipProductVersionsResponse(versions = catalog.products
            .filter { (request.sku.isEmpty() || it.sku == request.sku) && (it.published || request.include_unpublished) }.map(::offer))
    }

    fun benefits(call: RpcCall, request: ListMembershipBenefitsRequest): ListMembershipBenefitsResponse {
        checkAppCode(request.app_code)
        accounts.principal(call)
        return ListMembershipBenefitsResponse(benefits = catalog.benefits.filter { it.enabled || request.include_disabled }.map {
            MembershipBenefitCatalogItem(app_code = settings.appCode, benefit_code = it.code, display_name = it.name, description = it.description,
                scope = it.scope, is_enabled = it.enabled, sort_order = it.sortOrder, revision = 1, updated_at = catalog.catalogRevision)
        })
    }

    fun accessProfile(call: RpcCall, request: GetMembershipAccessProfileRequest): MembershipAccessProfile {
        checkAppCode(request.app_code)
        return profile(ownUser(call, request.user_id).id)
    }

    // ---- helpers

    private fun active(userId: String) = memberships.filter { it.userId == userId && !it.startsAt.isAfter(now) && it.expiresAt.isAfter(now) }

    private fun profile(userId: String?): MembershipAccessProfile {
        if (userId == null) return MembershipAccessProfile()
        val held = memberships.filter { it.userId == userId }.sortedBy { it.startsAt }
        val current = active(userId)
        val level = current.mapNotNull { m -> catalog.levels.firstOrNull { it.code == m.level } }.maxByOrNull { it.sortOrder }
        val benefitCodes = current.flatMap { m -> m.product?.benefits ?: catalog.products.filter { it.level == m.level && it.published }.flatMap { it.benefits } }.toSet()
        val benefits = catalog.benefits.filter { it.code in benefitCodes && it.enabled }
        val until = memberships.filter { it.userId == userId && it.level == level?.code }.maxOfOrNull { it.expiresAt }
        val subscription = current.firstOrNull { it.product?.billingMode == "subscription" }?.let { m ->
            val p = m.product!!
            SubscriptionContract(
                contract_id = "sub-${m.id}", contract_no = m.sourceOrderNo, app_code = settings.appCode, user_id = userId, sku = p.sku,
                product_version = p.version, membership_level = p.level, billing_period = p.billingPeriod, amount_minor = p.amountMinor,
                currency = p.currency, status = "active", paid_through_at = m.expiresAt.toString(), next_charge_at = m.expiresAt.toString(),
                created_at = m.startsAt.toString(), original_amount_minor = p.originalAmountMinor,
            )
        }
        return MembershipAccessProfile(
            memberships = held.map {
                CommerceMembership(membership_id = it.id, app_code = settings.appCode, user_id = userId, level = it.level,
                    starts_at = it.startsAt.toString(), expires_at = it.expiresAt.toString(), source_order_no = it.sourceOrderNo,
                    is_active = it in current)
            },
            is_member = current.isNotEmpty(), primary_level = level?.code.orEmpty(), expires_at = until?.toString().orEmpty(),
            subscription = subscription, effective_level_code = level?.code.orEmpty(), is_paid_member = current.isNotEmpty(),
            effective_benefits = benefits.map { it.code }, effective_benefit_details = benefits.map(::offerBenefit),
        )
    }

    private fun offer(p: Product) = MembershipProductVersion(
        product_version_id = p.id, app_code = settings.appCode, sku = p.sku, product_version = p.version, display_name = p.name,
        description = p.description, amount_minor = p.amountMinor, currency = p.currency, billing_mode = p.billingMode,
        billing_period = p.billingPeriod, period_count = p.periodCount, membership_level = p.level, status = p.status,
        is_purchasable = p.published, purchase_block_reason = if (p.published) "" else "not_published",
        original_amount_minor = p.originalAmountMinor,
        discount_amount_minor = if (p.originalAmountMinor > p.amountMinor) p.originalAmountMinor - p.amountMinor else 0,
        discount_rate_bps = if (p.originalAmountMinor > p.amountMinor) ((p.originalAmountMinor - p.amountMinor) * 10_000 / p.originalAmountMinor).toInt() else 0,
        benefit_codes = p.benefits,
        benefits = catalog.benefits.filter { it.code in p.benefits }.map(::offerBenefit),
    )

    private fun offerBenefit(b: Benefit) =
        MembershipOfferBenefit(benefit_code = b.code, display_name = b.name, description = b.description, scope = b.scope, sort_order = b.sortOrder)

    private fun ownUser(call: RpcCall, userId: String): User {
        val user = accounts.requireUser(call).user
        if (userId.isNotEmpty() && userId != user.id) fail(Status.PERMISSION_DENIED, "user_id does not match the caller")
        return user
    }

    private fun optionalOwnUser(call: RpcCall, userId: String): User? {
        val user = accounts.principal(call)?.user
        if (userId.isNotEmpty() && userId != user?.id) fail(Status.PERMISSION_DENIED, "user_id does not match the caller")
        return user
    }

    private fun checkAppCode(value: String) = checkArg(value.isEmpty() || value == settings.appCode) { "unknown app_code" }
}
