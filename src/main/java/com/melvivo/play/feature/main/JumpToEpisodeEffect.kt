package com.melvivo.play.feature.main

import androidx.compose.foundation.pager.d
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Drama
import unnamed.ew3
import unnamed.kt2

@Composable
internal fun JumpToEpisodeEffect(
    jumpEpisode: Int?,
    drama: Drama,
    pager: d,
    consumeJump: ew3<() -> Unit>,
) {
    LaunchedEffect(jumpEpisode) {
        jumpEpisode?.let { requested ->
            val page = (requested - 1).coerceIn(0, drama.episodes - 1)
            if ((pager.d.f as kt2).h() != page || pager.o() != page) {
                pager.s(page)
            }
            // Consumed even when no move was needed, so the request isn't replayed.
            consumeJump.value.invoke()
        }
    }
}
