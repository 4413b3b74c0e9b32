/*
 * Sells memberships through Google Play for the currently bound owner and settles the purchases
 * Play still holds against the backend. A purchase starts with quote, which asks the backend to
 * prepare the sale and then picks exactly one matching Play product and offer. launchPurchase then
 * checks the backend's source order against that quote before it opens Play's purchase flow.
 * Recovery queries Play for in-app and subscription purchases and passes them to settle, which
 * verifies each one with the backend. Most steps record the owner when they start and fail with
 * gp_owner_changed if bindOwner or resetOwner changes it meanwhile.
 */
package com.melvivo.play.feature.billing

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cgzy.drama.app.v1.GrpcDramaAppCommerceGatewayClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.melvivo.play.R
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.main.loadMissingPrices
import commerce.CommerceOrder
import commerce.GooglePlayPurchasePrepareRequest
import commerce.GooglePlayPurchasePrepareResponse
import commerce.GooglePlayPurchaseQueryRequest
import commerce.GooglePlayPurchaseVerifyRequest
import gateway.GetOrderRequest
import gateway.GrpcCommerceGatewayClient
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.BillingTrace
import unnamed.GooglePlanQuery
import unnamed.LogText
import unnamed.MembershipOwnership
import unnamed.PurchaseOffer

/**
 * A singleton whose collaborators come either from injection or from the Context-only constructor
 * below.
 */
@Singleton
class GoogleMembershipBilling @Inject internal constructor(
    context: Context,
    private val backend: BackendContext,
    private val billing: GoogleBilling,
    private val backgroundSync: BillingBackgroundSync,
    private val registration: BillingProcessRegistry,
    private val dramaClient: Lazy<GrpcDramaAppCommerceGatewayClient>,
    private val commerceClient: Lazy<GrpcCommerceGatewayClient>
) : BillingFeature() {
    /** Builds the collaborators from the app's gateway runtime: no DI framework runs in the app. */
    constructor(context: Context) : this(context, GatewayRuntime.get(context), BillingProcessRegistry())

    /**
     * Creates one registry and shares it between the background sync and the registration lookup,
     * so both work with the same feature states.
     */
    private constructor(context: Context, runtime: GatewayRuntime, registry: BillingProcessRegistry) : this(
        context,
        BackendContext(runtime),
        GoogleBilling(),
        BillingBackgroundSync(registry),
        registry,
        lazy { GrpcDramaAppCommerceGatewayClient(runtime.client) },
        lazy { GrpcCommerceGatewayClient(runtime.client) },
    )

    /**
     * The last quoted offer; it is cleared to null whenever a quote is started or a purchase check
     * fails.
     */
    private val offer = MutableLiveData<PurchaseOffer?>()
    /**
     * Null until the first connection attempt finishes, then whether Play's billing service is
     * connected.
     */
    private val local = MutableLiveData<Boolean?>()
    private val platform = MutableLiveData(false to false)

    val isServiceConnected: LiveData<Boolean?>
        get() = local
    val purchaseOffer: LiveData<PurchaseOffer?>?
        get() = offer
    val isBillingUnavailable: LiveData<Pair<Boolean, Boolean>>?
        get() = platform
    private val ownerLock = Any()
    /**
     * An empty string means no owner is bound; reads and writes hold ownerLock.
     */
    private var owner = ""

    private val connectionLock = Mutex()
    /**
     * Serializes settle calls, so two recoveries never verify purchases at the same time.
     */
    private val settleLock = Mutex()

    // Play reports each purchase flow's result to PurchaseCallback.
    private val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(PurchaseCallback(this)::onPurchaseResult)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Runs after client is initialized, because property initializers and init blocks run in
     * source order.
     */
    init {
        billing.attach(client)
    }

    private val appContext = context.applicationContext

    /** The purchase flow waiting for Play's answer, and whether one is. */
    @JvmField var pendingId: String? = null
    @JvmField var awaitingResult = false

    /**
     * A fresh random UUID for each purchase flow.
     */
    fun newPendingId(): String = UUID.randomUUID().toString()

    /** Tells the user [textId], with [detail] when there is one. */
    fun showMessage(textId: Int, detail: String) {
        val text = appContext.getString(textId)
        // A blank detail shows the text alone; otherwise the detail goes on a second line.
        Toast.makeText(appContext, if (detail.isBlank()) text else "$text\n$detail", Toast.LENGTH_LONG).show()
    }

    private val ui = MutableStateFlow(BillingUiState())

    /** Whether billing work is running, and the revision of settled purchases. */
    @JvmField val uiState: StateFlow<BillingUiState> = ui.asStateFlow()

    val state: StateFlow<BillingUiState>
        get() = uiState

    override fun onBusyChanged(busy: Boolean) {
        // Mirrors BillingFeature's busy flag into the loading field of the UI state.
        ui.update { it.copy(loading = busy) }
    }

    /**
     * Carries a string resource for the user, and the diagnostic becomes the exception message.
     */
    class Failure(val textId: Int, val diagnostic: String = "") : Exception(diagnostic)

    fun bindOwner(value: String) {
        /**
         * The owner is set before the sync is told, so the sync sees the new value through
         * currentOwner.
         */
        synchronized(ownerLock) { owner = value }
        backgroundSync.bind(this, value)
    }

    fun resetOwner() {
        synchronized(ownerLock) { owner = "" }
        backgroundSync.reset(this)
    }

    internal fun currentOwner() = synchronized(ownerLock) { owner }

    // Fails when the bound owner changed while a request was running.
    private fun checkOwner(expectedOwner: String) {
        if (currentOwner() != expectedOwner) throw Failure(R.string.gp_owner_changed)
    }

    private fun logStep(step: String, result: BillingResult) {
        // Throws on any code other than OK, so the caller's next line runs only after success; for
        // example, startConnection failing with 3 gives the diagnostic "startConnection: 3".
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw Failure(R.string.gp_unavailable, "$step: ${result.responseCode}")
        }
    }

    /** Binds the user of the gateway session as the owner, then settles the purchases Play still holds. */
    fun refreshPurchases() {
        val sessionUser = backend.sessionUserId()
        // With no session user, a bound owner is cleared. A different user is bound in its place.
        // With the same user, only the purchases still held are settled again.
        when {
            sessionUser.isBlank() -> if (currentOwner().isNotBlank()) resetOwner()
            // Binding recovers the new owner's purchases through BillingBackgroundSync.
            sessionUser != currentOwner() -> bindOwner(sessionUser)
            else -> queryUnacknowledgedPurchases(feature = this)
        }
    }

    fun refresh() = refreshPurchases()

    /** The sku's offer for the bound owner, quoted within 25 s. */
    suspend fun queryOffer(sku: String, billingMode: String?): PurchaseOffer =
        withTimeout(PRICE_TIMEOUT_MS) { quote(sku, billingMode.orEmpty()) }

    suspend fun queryPrice(sku: String, billingMode: String): PurchaseOffer = queryOffer(sku, billingMode)

    /**
     * Play prices by sku for the (sku, billing mode) pairs, through loadMissingPrices for the bound
     * owner. No membership matrix is given, so the offers are priced for paid members too.
     */
    suspend fun loadPrices(context: Context, offers: List<Pair<String, String>>): Map<String, String> =
        LinkedHashMap<String, String>().also { loadMissingPrices(null, currentOwner(), context, offers, it, this, mutableStateOf(true)) }

    /** [plan] with its Play price; a plan that has one, or whose price can't be had, comes back as is. */
    suspend fun attachPrice(plan: GoogleMembershipPurchase): GoogleMembershipPurchase {
        if (!plan.price.isNullOrBlank()) return plan
        // Catches TimeoutCancellationException before CancellationException. ensureActive rethrows
        // if this coroutine was itself cancelled; otherwise a timed-out lookup just means there is
        // no price.
        val price = try {
            com.melvivo.play.feature.main.loadActivePlanPrice(plan, this)
        } catch (e: TimeoutCancellationException) {
            currentCoroutineContext().ensureActive()
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // A null or blank price leaves the plan unchanged.
        return if (price.isNullOrBlank()) plan else plan.copy(price = price)
    }

    suspend fun fetchOrder(userId: String, orderNo: String): CommerceOrder = membershipSourceOrder(userId, orderNo)

    suspend fun queryPlan(sku: String, billingMode: String): GooglePlanQuery = membershipOwnership(sku, billingMode)

    fun startConnection() {
        // Does nothing while connected or after the feature is closed; connect itself also returns
        // early when the client is ready.
        if (local.value == true || closed) return
        launch { connect() }
    }

    fun queryPurchaseOffer(sku: String) {
        launch {
            // Cleared first so observers never see the previous sku's offer while the new quote
            // runs. A failed quote leaves it null.
            offer.value = null
            runCatching { quote(sku, if (sku.isSubsGoogleProductId()) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP) }
                .onSuccess { offer.value = it }
                .onFailure { offer.value = null }
        }
    }

    fun launchPurchase(activity: Activity, sku: String?) {
        launch {
            try {
                // The sku decides the product type here, but quote picks the type it queries from
                // the backend's billing_model.
                val mode = if (sku.isSubsGoogleProductId()) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
                val expectedOwner = currentOwner()
                if (expectedOwner.isBlank()) throw Failure(R.string.gp_owner_required)
                val quoted = quote(checkNotNull(sku), mode)
                if (currentOwner() != quoted.owner) throw Failure(R.string.gp_owner_changed)
                offer.value = quoted
                // A failure to fetch the order that isActivePreOrderCreateFailure recognizes
                // becomes gp_pending_order; other failures propagate.
                val order = runCatching { membershipSourceOrder(quoted.owner, quoted.prepare.source_order_no) }
                    .getOrElse {
                        offer.value = null
                        if (isActivePreOrderCreateFailure(it)) throw Failure(R.string.gp_pending_order) else throw it
                    }
                // False when commerce_order_no is null or blank; otherwise it takes the result of
                // the comparisons in the let block.
                val accepted = order.commerce_order_no?.takeIf { it.isNotBlank() }?.let { order.order_no == quoted.prepare.source_order_no && it == expectedOwner } == true
                // The order must match the prepared quote in every field: order number, store
                // product, platform "google_play" (case ignored), amount in cents and currency
                // (case ignored), along with accepted.
                if (!(order.order_no == quoted.prepare.source_order_no && order.product_id == quoted.prepare.store_product_id && order.platform_sku_id.equals("google_play", true) && order.prepared_pay_amount_cents == quoted.prepare.pay_amount_cents && order.currency_code.equals(quoted.prepare.currency, true) && accepted)) {
                    offer.value = null
                    if (sessionTokenFailure(order)) throw GooglePlaySessionException() else throw Failure(R.string.gp_order_mismatch)
                }
                // Checks the owner again right before launching, because the order fetch could
                // have taken a while.
                if (offer.value?.owner != quoted.owner || currentOwner() != quoted.owner) throw Failure(R.string.gp_owner_changed)
                // Marks the flow as pending before Play opens, since PurchaseCallback may receive
                // the result once the flow is shown.
                pendingId = newPendingId()
                awaitingResult = true
                logStep("launchFlow", billing.billing(activity) {
                    // Sells only the quoted product details with the quoted offer token.
                    it.setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(quoted.product).setOfferToken(quoted.offerToken).build())).setObfuscatedAccountId(quoted.owner).build().also { params -> logResult("launchFlow.params", params) }
                })
            } catch (error: Failure) {
                throw error
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                throw Failure(R.string.gp_unavailable, error.describe())
            }
        }
    }

    fun initBackendVerificationOnlyGooglePlayEntry(feature: BillingFeature?) {
        // A feature that has no registered state is ignored.
        val state = registration.state(feature) ?: return
        queryUnacknowledgedPurchases(state)
    }

    fun queryUnacknowledgedPurchases(feature: BillingFeature?) {
        queryUnacknowledgedPurchases(registration.state(feature) ?: return)
    }

    private fun queryUnacknowledgedPurchases(state: FeatureState) {
        if (state.closed) return
        state.launch {
            try {
                // Skips when no owner is bound or a recovery is already running. recover clears
                // the flag in its finally block.
                if (currentOwner().isBlank() || recovering) return@launch
                recovering = true
                recover(currentOwner())
            } catch (error: Exception) {
                reportError(error)
            }
        }
    }

    suspend fun billingEnvironmentDiagnostic(): String = withContext(Dispatchers.IO) {
        // Produces a line with Play's response code and country; the country is empty when Play
        // returns no config.
        suspendCancellableCoroutine { continuation ->
            client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, config ->
                continuation.resume("response=${result.responseCode} country=${config?.countryCode.orEmpty()}")
            }
        }
    }

    private suspend fun connect() {
        connectionLock.withLock {
            // The mutex keeps concurrent callers from starting a second connection; later callers
            // find the client ready and return.
            if (client.isReady) return
            val result = suspendCancellableCoroutine<BillingResult> { continuation ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Resumes only while the continuation is still active, so a repeated setup
                        // callback cannot resume it twice.
                        if (continuation.isActive) continuation.resume(billingResult)
                    }

                    override fun onBillingServiceDisconnected() {
                        // A later disconnect only updates the LiveData; the next connect call sees
                        // the client not ready and reconnects.
                        local.postValue(false)
                    }
                })
            }
            // Posted before logStep throws, so observers learn about a failed setup too.
            local.postValue(result.responseCode == BillingClient.BillingResponseCode.OK)
            logStep("startConnection", result)
        }
    }

    private suspend fun prepareMembership(
        owner: String,
        sku: String,
        billingMode: String,
        requestId: Int
    ): GooglePlayPurchasePrepareResponse {
        // Asks the backend, acting as owner, to prepare the sale of sku in billingMode; the
        // response names the store product and the plan or option to sell.
        val prepare = backend.callsFor(owner).execute(
            dramaClient.value.PrepareGooglePlayPurchase(),
            GooglePlayPurchasePrepareRequest("microdrama", sku, billingMode)
        )
        BillingTrace.log("quote#$requestId.prepare", "product=${LogText.clean(prepare.store_product_id)}")
        return prepare
    }

    private suspend fun quote(sku: String, billingMode: String): PurchaseOffer = withContext(Dispatchers.IO) {
        val owner = currentOwner()
        checkOwner(owner)
        // One id ties together all trace lines of this quote.
        val requestId = BillingTrace.requestCounter.incrementAndGet()
        val prepare = prepareMembership(owner, sku, billingMode, requestId)
        connect()
        // Only a billing_model of exactly "subscription" queries subscriptions; any other value
        // queries one-time products.
        val productType = if (prepare.billing_model == "subscription") BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        BillingTrace.log(
            "quote#$requestId.query.request",
            "product=${LogText.clean(prepare.store_product_id)} type=${LogText.clean(productType)} ready=${client.isReady} connection=${client.connectionState}"
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(prepare.store_product_id)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        val (result, details) = suspendCancellableCoroutine<Pair<BillingResult, QueryProductDetailsResult>> { continuation ->
            client.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
                continuation.resume(billingResult to productDetailsResult)
            }
        }
        BillingTrace.logBillingResult("quote#$requestId.query", result)
        BillingTrace.log(
            "quote#$requestId.query.response",
            "fetched=${details.productDetailsList.size} unfetched=${details.unfetchedProductList.size}"
        )
        // The trace lists at most 8 unfetched and 8 fetched products.
        for (unfetched in details.unfetchedProductList.take(8)) {
            BillingTrace.log(
                "quote#$requestId.unfetched",
                "product=${LogText.clean(unfetched.productId)} type=${LogText.clean(unfetched.productType)} status=${unfetched.statusCode}"
            )
        }
        for (product in details.productDetailsList.take(8)) {
            val options = (product.oneTimePurchaseOfferDetailsList ?: emptyList()).take(8)
                .joinToString(",") { "${it.purchaseOptionId}:${it.offerId.orEmpty()}" }
            val plans = (product.subscriptionOfferDetails ?: emptyList()).take(8)
                .joinToString(",") { "${it.basePlanId}:${it.offerId.orEmpty()}" }
            BillingTrace.log(
                "quote#$requestId.product",
                "product=${LogText.clean(product.productId)} type=${LogText.clean(product.productType)} options=[$options] plans=[$plans]"
            )
        }
        // Checked after logging, so a failed query is still traced.
        logStep("queryProductDetails", result)
        checkOwner(owner)
        // singleOrNull fails both when the product is missing and when it appears more than once.
        val product = details.productDetailsList.singleOrNull { it.productId == prepare.store_product_id }
            ?: throw Failure(R.string.gp_item_unavailable)
        if (productType == BillingClient.ProductType.SUBS) {
            // Only the base plan itself, without an extra offer, is sold.
            val plan = (product.subscriptionOfferDetails ?: emptyList())
                .singleOrNull { it.basePlanId == prepare.base_plan_id && it.offerId.isNullOrEmpty() }
                ?: throw Failure(R.string.gp_unavailable)
            // The price is read only when the plan has exactly one pricing phase; a plan with two
            // phases fails as unavailable.
            val price = plan.pricingPhases.pricingPhaseList.singleOrNull()?.formattedPrice
                ?: throw Failure(R.string.gp_unavailable)
            return@withContext PurchaseOffer(sku, owner, prepare, product, plan.offerToken, price)
        }
        // A one-time option must match the prepared option id, carry no extra offer and not be a
        // pre-order.
        val option = (product.oneTimePurchaseOfferDetailsList ?: emptyList())
            .singleOrNull { it.purchaseOptionId == prepare.purchase_option_id && it.offerId.isNullOrEmpty() && it.preorderDetails == null }
            ?: throw Failure(R.string.gp_unavailable)
        val offerToken = option.offerToken ?: throw Failure(R.string.gp_unavailable)
        PurchaseOffer(sku, owner, prepare, product, offerToken, option.formattedPrice)
    }

    private suspend fun membershipSourceOrder(expectedOwner: String, orderNo: String): CommerceOrder =
        withContext(Dispatchers.IO) {
            // Checks the owner before and after the backend call, so an order fetched for a
            // previous owner is never returned.
            checkOwner(expectedOwner)
            val order = backend.callsFor(expectedOwner).execute(
                commerceClient.value.GetOrder(),
                GetOrderRequest("microdrama", orderNo)
            )
            checkOwner(expectedOwner)
            order
        }

    suspend fun membershipOwnership(sku: String, billingMode: String): MembershipOwnership =
        withContext(Dispatchers.IO) {
            val owner = currentOwner()
            // The owner is checked only after both backend calls, so a change during them fails
            // before a result is returned.
            val prepare = prepareMembership(owner, sku, billingMode, BillingTrace.requestCounter.incrementAndGet())
            val query = backend.callsFor(owner).execute(
                dramaClient.value.QueryGooglePlayPurchase(),
                GooglePlayPurchaseQueryRequest("microdrama", prepare.store_product_id)
            )
            checkOwner(owner)
            MembershipOwnership(prepare, query)
        }

    /**
     * Verifies each purchase with the backend, then queries its state. Each purchase reported as
     * granted raises purchaseRevision by one, so two granted purchases raise it by two.
     */
    internal suspend fun settle(expectedOwner: String, purchases: List<Purchase>) {
        settleLock.withLock {
            val calls = backend.callsFor(expectedOwner)
            for (purchase in purchases) {
                // Purchases without a product are skipped; only the first product of each purchase
                // is verified.
                val product = purchase.products.firstOrNull() ?: continue
                val verified = withContext(Dispatchers.IO) {
                    calls.execute(
                        dramaClient.value.VerifyGooglePlayPurchase(),
                        GooglePlayPurchaseVerifyRequest("microdrama", product, purchase.purchaseToken)
                    )
                }
                // Stops the loop with a Failure if the owner changed during verification.
                checkOwner(expectedOwner)
                withContext(Dispatchers.IO) {
                    calls.execute(
                        dramaClient.value.QueryGooglePlayPurchase(),
                        GooglePlayPurchaseQueryRequest("microdrama", product)
                    )
                }
                if (verified.granted) ui.update { it.copy(purchaseRevision = it.purchaseRevision + 1) }
            }
        }
    }

    private fun recover(expectedOwner: String) {
        launch {
            try {
                // Connecting and both queries share one 25 s limit. A non-OK result for either
                // type throws, and then nothing is settled.
                val purchases = withTimeout(25_000L) {
                    connect()
                    val found = ArrayList<Purchase>()
                    // In-app purchases are queried before subscriptions, and their results are
                    // settled in that order.
                    for (productType in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
                        val (result, list) = suspendCancellableCoroutine<Pair<BillingResult, List<Purchase>>> { continuation ->
                            client.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder().setProductType(productType).build()
                            ) { billingResult, purchaseList ->
                                continuation.resume(billingResult to purchaseList)
                            }
                        }
                        logStep("queryPurchases.$productType", result)
                        found.addAll(list)
                    }
                    found
                }
                // After the feature is closed, found purchases are not settled.
                if (!closed) settle(expectedOwner, purchases)
            } catch (error: Exception) {
                reportError(error)
            } finally {
                // Runs on success, failure and cancellation, so a failed recovery never blocks
                // later ones.
                recovering = false
            }
        }
    }

    companion object {
        private const val PRICE_TIMEOUT_MS = 25_000L

        /** A billing step's result for the user: the step, Play's response code and its message. */
        @JvmStatic
        fun describeResult(step: String, result: BillingResult): String =
            "$step: ${result.responseCode} ${LogText.clean(result.debugMessage)}".trim()

        /** The app's one instance; GoogleMembershipBilling(Context) builds it on first use. */
        @JvmField @Volatile var instance: GoogleMembershipBilling? = null

        fun getInstance(context: Context): GoogleMembershipBilling =
            instance ?: synchronized(this) {
                instance ?: GoogleMembershipBilling(context.applicationContext).also { instance = it }
            }
    }
}
