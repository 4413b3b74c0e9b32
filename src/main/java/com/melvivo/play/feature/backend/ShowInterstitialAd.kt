/*
 * Shows at most one interstitial per settled page. It returns at once if this page is already
 * recorded, and only records the page when no unit id is set. Otherwise it sets adShowing and,
 * when an activity is found, suspends until the ad's completion callback resumes it.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppHelper
import unnamed.findActivity
import kotlin.coroutines.resume

internal suspend fun showInterstitialAd(
    pager: PagerState,
    store: RemoteFavoriteStore,
    context: Context,
    lastInterPage: MutableIntState,
    adShowing: MutableState<Boolean>,
) {
    if (pager.settledPage == lastInterPage.intValue) return
    if (store.session.state.interstitialUnitId().isBlank()) {
        lastInterPage.intValue = pager.settledPage
        return
    }
    adShowing.value = true
    val activity = context.findActivity()
    try {
        if (activity != null) {
            // Suspends until the ad reports that it is done.
            suspendCancellableCoroutine<Unit> { continuation ->
                AppHelper.INTERSTITIAL.showInterstitial(activity) { continuation.resume(Unit) }
            }
        }
    } finally {
        // This runs in finally, so the page is recorded and the flag cleared on completion,
        // cancellation or a missing activity.
        lastInterPage.intValue = pager.settledPage
        adShowing.value = false
    }
}
