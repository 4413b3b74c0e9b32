/*
 * Ensures a guest session, loads the membership page, and publishes it with loading, failure and
 * selected-id values. Cancellation is rethrown, other exceptions only set failure, and loading
 * clears on every exit.
 */
package com.melvivo.play.feature.main

import com.melvivo.play.feature.backend.GatewayRuntime
import java.util.concurrent.CancellationException
import unnamed.MembershipOfferKeys
import unnamed.MembershipPageData
import unnamed.pi2

internal suspend fun loadMembershipPage(runtime: GatewayRuntime, memberPage: pi2<MembershipPageData?>, loading: pi2<Boolean>, failed: pi2<Boolean>, selectedId: pi2<String>) {
    // Clearing first means a reload shows no old page and no old failure while it runs.
    memberPage.value = null; loading.value = true; failed.value = false
    try {
        runtime.ensureGuest()
        val userId = runtime.sessionStore.token?.user?.id
        val page = runtime.appGraph.membership.getMembershipPage()
        // The page is only applied if the signed-in user did not change while it was loading.
        if (runtime.sessionStore.token?.user?.id == userId) {
            memberPage.value = page
            val offers = page.matrix.offers
            // Keeps the selection valid: an unmatched key becomes the first offer's key, or empty
            // when there are no offers.
            if (offers.none { MembershipOfferKeys.keyOf(it) == selectedId.value }) selectedId.value = offers.firstOrNull()?.let(MembershipOfferKeys::keyOf).orEmpty()
        }
    } catch (error: Exception) { if (error is CancellationException) throw error; failed.value = true } finally { loading.value = false }
}
