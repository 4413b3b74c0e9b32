package com.melvivo.play.feature.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.melvivo.play.R
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.main.ObserveMembershipPurchaseRevision
import unnamed.TextSecondary
import unnamed.findActivity

/**
 * The premium page's purchase button, the Kotlin form of GoogleMembershipPurchaseKt's
 * GoogleMembershipPurchase (decompiled Java, built once the renamed Compose vocabulary it is
 * written in is there; one of the two is to be built). It quotes [productId] in [billingMode] for
 * the session's user whenever one of them changes, billing work ends or the screen resumes, and
 * reports the store's price through [onPrice]; a tap starts Play's purchase flow for the quote, or
 * asks for a quote again when there is none. [onPurchased] runs when the backend granted a purchase.
 */
@Composable
fun GooglePurchaseButton(
    productId: String,
    billingMode: String,
    onPrice: (String, String) -> Unit,
    onPurchased: () -> Unit,
) {
    val context = LocalContext.current
    val billing = remember(context) { GoogleMembershipBilling.getInstance(context) }
    val runtime = remember(context) { GatewayRuntime.getInstance(context) }
    val userId = runtime.sessionStore.token?.user?.id ?: ""
    val uiState = billing.uiState.collectAsState()
    // A quote never carries over to another product, mode or account.
    val quote = remember(productId, billingMode, userId) { mutableStateOf<PurchaseOffer?>(null) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableIntStateOf(0) }
    val diagnostic = remember { mutableStateOf<String?>("") }
    val requests = remember { mutableIntStateOf(0) }
    val latestPrice = rememberUpdatedState<(String, Any?) -> Unit> { sku, price -> onPrice(sku, price.toString()) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, billing) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) requests.intValue++
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(productId, userId, billingMode, requests.intValue, uiState.value.loading) {
        runGoogleMembershipPurchase(productId, userId, billing, billingMode, quote, error, diagnostic, uiState, busy, latestPrice)
    }
    ObserveMembershipPurchaseRevision(uiState.value.purchaseRevision, onPurchased)
    Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Disabled while quoting, while billing works, and without a product.
        val enabled = !busy.value && !uiState.value.loading && productId.isNotBlank()
        Button(
            onClick = { purchase(context, billing, quote, requests) },
            modifier = Modifier.testTag("membership_purchase"),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9FB4)),
        ) {
            PurchaseButtonContent(uiState.value, busy.value, quote.value)
        }
        if (error.intValue != 0) {
            Text(stringResource(error.intValue), Modifier.testTag("membership_purchase_error"), color = TextSecondary)
        }
    }
}

private fun purchase(
    context: android.content.Context,
    billing: GoogleMembershipBilling,
    quote: MutableState<PurchaseOffer?>,
    requests: MutableIntState,
) {
    val activity = context.findActivity() ?: return
    val offer = quote.value
    if (offer == null) {
        requests.intValue++
        return
    }
    billing.launchPurchase(activity, offer.sku)
}

@Composable
private fun PurchaseButtonContent(uiState: BillingUiState, busy: Boolean, quote: PurchaseOffer?) {
    when {
        busy || uiState.loading -> CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        quote != null -> Text(stringResource(R.string.membership_buy_price, quote.price))
        else -> Text(stringResource(R.string.membership_buy))
    }
}
