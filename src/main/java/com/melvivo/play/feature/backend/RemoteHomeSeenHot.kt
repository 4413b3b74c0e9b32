/*
 * Sets hotSeen when trending is displayed, then starts an analytics session whose first argument
 * is 4 in that case and 3 otherwise.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.analytics.AppAnalytics
import unnamed.pi2

internal fun markHotSeen(displayTrending: pi2<Boolean>, hotSeen: pi2<Boolean>) {
    if (displayTrending.value) {
        hotSeen.value = true
    }
    AppAnalytics.startSession(
        if (displayTrending.value) 4 else 3,
        6,
    )
}
