/*
 * Scrolls a pager to the page of a one-based episode number, e.g. episode 1 goes to page 0.
 */
package com.melvivo.play.feature.main

import androidx.compose.foundation.pager.PagerState

private class ScrollToEpisodeEffect(
    val pager: PagerState,
    val number: Int,
) {
    suspend operator fun invoke() {
        pager.scrollToPage(number - 1)
    }
}
