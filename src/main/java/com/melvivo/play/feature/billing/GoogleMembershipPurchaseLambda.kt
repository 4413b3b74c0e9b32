/*
 * Runs one offer query for a membership SKU and reports the outcome through Compose state holders:
 * the fetched quote, an error string resource, diagnostic text and a loading flag. Each outcome
 * lands in those holders rather than in a return value, and the loading flag is cleared on every
 * exit from the query.
 */
package com.melvivo.play.feature.billing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melvivo.play.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

internal suspend fun runGoogleMembershipPurchase(
    sku: String,
    owner: String,
    billing: GoogleMembershipBilling,
    billingMode: String?,
    quote: MutableState<PurchaseOffer?>,
    error: MutableIntState,
    diagnostic: MutableState<String?>,
    state: State<BillingUiState>,
    loading: MutableState<Boolean>,
    latestPrice: State<(String, Any?) -> Unit>
) {
    // Results are cleared before the guards, so a blank SKU or a busy state still leaves no stale
    // quote or error shown.
    quote.value = null
    error.intValue = 0
    diagnostic.value = ""
    if (sku.isBlank() || state.value.isBusy) return
    if (owner.isBlank()) { error.intValue = R.string.gp_login_required; return }
    loading.value = true
    try {
        quote.value = billing.queryOffer(sku, billingMode)
        // The callback is read from its State at call time, so the latest one gets the price.
        latestPrice.value.invoke(sku, quote.value!!.price)
    } catch (e: TimeoutCancellationException) {
        error.intValue = R.string.google_test_timeout
    } catch (e: CancellationException) { throw e
    } catch (failure: GoogleMembershipBilling.Failure) {
        error.intValue = failure.textId; diagnostic.value = failure.diagnostic
    } catch (e: Exception) { error.intValue = R.string.gp_prepare_failed
    } finally { loading.value = false }
}
