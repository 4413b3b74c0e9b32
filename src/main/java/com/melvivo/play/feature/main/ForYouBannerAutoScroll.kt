package com.melvivo.play.feature.main

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun autoScrollForYouBanners(
    pager: PagerState,
    virtualCount: Int,
    banners: List<Drama>,
    initialPage: Int,
    dragged: State<Boolean>
) {
    if (dragged.value) return
    delay(5_000)
    while (true) {
        if (!pager.isScrollInProgress) {
            // Near either end of the virtual range, jump without animation to the same banner near
            // initialPage. For example, with 3 banners and initialPage 150, page 298 becomes 151.
            // Banners must be non-empty.
            if (pager.currentPage >= virtualCount - banners.size ||
                pager.currentPage < banners.size
            ) {
                val roundedIndex = pager.currentPage % banners.size
                pager.scrollToPage(roundedIndex + initialPage)
            }
            pager.animateScrollToPage(
                pager.currentPage + 1,
                animationSpec = tween(durationMillis = 1_800)
            )
        }
        delay(5_000)
    }
}
