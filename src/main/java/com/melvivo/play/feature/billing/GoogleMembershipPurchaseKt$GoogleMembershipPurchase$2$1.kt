/*
 * Holds the values that the GoogleMembershipPurchase effect captured. When run as a suspend
 * lambda, it passes them unchanged to runGoogleMembershipPurchase. The completion continuation is
 * accepted but never stored or used.
 */
package com.melvivo.play.feature.billing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** GoogleMembershipPurchase's effect: quotes [productId] in [label] mode for [userId] ([runGoogleMembershipPurchase]). */
class `GoogleMembershipPurchaseKt$GoogleMembershipPurchase$2$1`(
    private val productId: String,
    private val userId: String,
    private val billing: GoogleMembershipBilling,
    private val label: String,
    private val pendingPurchase: MutableState<PurchaseOffer?>,
    private val purchasesOut: MutableIntState,
    private val pendingId: MutableState<String?>,
    private val uiState: State<BillingUiState>,
    private val busy: MutableState<Boolean>,
    private val currentContent: State<(String, Any?) -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments go through in the same order the constructor took them. The coroutine
        // scope is not passed on, so any state changes reach the screen only through the shared
        // MutableState and State holders.
        runGoogleMembershipPurchase(productId, userId, billing, label, pendingPurchase, purchasesOut, pendingId, uiState, busy, currentContent)
    }
}
