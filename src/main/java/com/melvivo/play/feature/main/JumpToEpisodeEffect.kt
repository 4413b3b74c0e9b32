/*
 * Turns a one-based requested episode into a pager page, scrolls there if needed, then consumes
 * the request so it is handled once.
 */
package com.melvivo.play.feature.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Drama
import unnamed.ew3

@Composable
internal fun JumpToEpisodeEffect(
    jumpEpisode: Int?,
    drama: Drama,
    pager: PagerState,
    consumeJump: ew3<() -> Unit>,
) {
    LaunchedEffect(jumpEpisode) {
        jumpEpisode?.let { requested ->
            val page = (requested - 1).coerceIn(0, drama.episodes - 1)
            if (pager.currentPage != page || pager.settledPage != page) {
                pager.requestScrollToPage(page)
            }
            consumeJump.value.invoke()
        }
    }
}
