/*
 * Scrolls the pager to the entry's page, treating episode numbers as 1-based: episode 1 is page 0.
 */
package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState

internal class RemoteWatchScrollTo(
    private val pager: PagerState,
    private val entry: EpisodeEntry,
) {
    suspend operator fun invoke() {
        pager.scrollToPage(entry.number - 1)
    }
}
