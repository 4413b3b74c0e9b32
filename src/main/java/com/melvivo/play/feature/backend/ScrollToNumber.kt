/*
 * Animates the pager to a one-based number, clamped into the valid page range.
 */
package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNumber(
    pager: PagerState,
    number: Int,
    count: Int,
) {
    pager.animateScrollToPage((number - 1).coerceIn(0, count - 1))
}
