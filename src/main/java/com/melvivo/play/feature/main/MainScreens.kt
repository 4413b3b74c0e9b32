package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState
import commerce.MembershipAccessProfile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.coroutineContext
import unnamed.ActiveMembershipDetails
import unnamed.MembershipPlan

private const val MEMBERSHIP_DETAILS_TIMEOUT_MS = 45_000L
private const val MEMBERSHIP_PRICE_TIMEOUT_MS = 25_000L

internal suspend fun loadActiveMembershipDetails(
    owner: String?,
    access: MembershipAccessProfile?,
    details: MutableState<ActiveMembershipDetails>,
    latestLoad: suspend () -> MembershipPlan?,
    latestPrice: suspend (MembershipPlan) -> String?,
) {
    if (owner.isNullOrBlank() || access?.is_paid_member() != true) {
        details.value = ActiveMembershipDetails(1)
        return
    }
    val latest = try {
        withTimeout(MEMBERSHIP_DETAILS_TIMEOUT_MS) { latestLoad() }
    } catch (e: TimeoutCancellationException) {
        // This catch must stay above the CancellationException one, since a timeout is a
        // CancellationException and would otherwise be rethrown.
        null
    } catch (e: CancellationException) {
        // Caller cancellation is rethrown so the broad Exception catch below cannot swallow it and
        // keep loading.
        throw e
    } catch (e: Exception) {
        null
    }
    if (latest == null) {
        details.value = ActiveMembershipDetails(null, false)
        return
    }

    // A plan that already has a price skips the price lookup.
    if (!latest.price.isNullOrBlank()) {
        details.value = ActiveMembershipDetails(latest, false)
        return
    }
    val price = try {
        withTimeout(MEMBERSHIP_PRICE_TIMEOUT_MS) { latestPrice(latest) }
    } catch (e: TimeoutCancellationException) {
        // A price lookup timeout is ignored unless the calling scope itself was cancelled.
        coroutineContext.ensureActive()
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    details.value = ActiveMembershipDetails(
        if (price.isNullOrBlank()) {
            latest
        } else {
            // Only the price is replaced; the other plan fields carry over.
            MembershipPlan(latest.productVersion, price, latest.label, latest.enabled)
        },
        false,
    )
}
