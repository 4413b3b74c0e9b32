package com.melvivo.play.feature.main

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

internal suspend fun scrollToNearestBannerPage(
    index: Int,
    pager: PagerState,
    banners: List<Drama>
) {
    // Try the raw offset and one cycle either way, keeping the shortest. For example, with 5
    // banners, cycle position 0 and index 4, the candidates 4, -1 and 9 give -1.
    val step = index - pager.currentPage % banners.size
    val path = buildList {
        add(step)
        add(step - banners.size)
        add(banners.size + step)
    }
    val selectedStep = path.subList(1, path.size).fold(path.first()) { nearest, next ->
        if (abs(nearest) > abs(next)) next else nearest
    }
    pager.animateScrollToPage(
        pager.currentPage + selectedStep,
        animationSpec = tween(durationMillis = 1_800)
    )
}
