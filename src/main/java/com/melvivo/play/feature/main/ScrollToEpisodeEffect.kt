package com.melvivo.play.feature.main

import androidx.compose.foundation.pager.d

private class ScrollToEpisodeEffect(
    val pager: d,
    val number: Int,
) {
    suspend operator fun invoke() {
        // Episode numbers are 1-based; pager pages are 0-based.
        pager.g(number - 1)
    }
}
