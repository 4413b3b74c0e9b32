package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState
import unnamed.HistoryEntry2
import unnamed.ho4
import kotlin.math.abs

internal suspend fun scrollToNearestCopy(targetIndex: Int, pagerState: PagerState, cards: List<HistoryEntry2>) {
    val currentPage = pagerState.currentPage
    // An empty cards list makes this throw ArithmeticException.
    val currentRealIndex = currentPage % cards.size
    val diff = targetIndex - currentRealIndex
    // The target exists once per lap of the looping pager; take the copy that is fewest pages away
    val candidates = listOf(diff, diff - cards.size, diff + cards.size)
    // With 5 cards, current index 4 and target 0: diff is -4, candidates -4, -9, 1; this picks +1.
    val nearest = candidates.minBy { abs(it) }
    val targetPage = currentPage + nearest
    pagerState.animateScrollToPage(
        targetPage, animationSpec = ho4.Q(1800, 6, null),
    )
}
