/*
 * Moves a looping pager forward one page every five seconds. It skips a cycle while a scroll is
 * running and first snaps back toward realPages when the index nears either end of its range.
 */
package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay
import unnamed.HistoryEntry2
import unnamed.ew3
import unnamed.ho4

internal suspend fun autoAdvanceCarousel(
    cards: List<HistoryEntry2>, pagerState: PagerState, realPages: Int, isUserDragging: ew3<Boolean>,
) {
    // The drag flag is read only once, at entry, so a drag that starts later does not stop the
    // loop.
    if (isUserDragging.value || cards.size <= 1) return
    val step: Long = 5_000
    delay(step)
    while (true) {
        if (pagerState.isScrollInProgress) {
            delay(step)
            continue
        }
        val cur = pagerState.currentPage
        // Jump back near the start of the virtual page range before running off either end
        if (cur > 99990 || cur < 10) {
            // With 5 cards at page 99993, this jumps without animation to realPages + 3.
            val centerIdx = realPages + (cur % cards.size)
            pagerState.scrollToPage(centerIdx)
        }
        val next = pagerState.currentPage + 1
        pagerState.animateScrollToPage(next, animationSpec = ho4.Q(1800, 6, null))
        delay(step)
    }
}
