package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState

internal class RemoteDiscoverLoadMore(
    private val feed: PageLoader,
    private val pager: PagerState,
) {
    operator fun invoke() {
        val remaining = feed.items.size - pager.o()
        // Loads more once ten or fewer remain, e.g. 30 items minus o() of 20.
        if (!feed.isLoading && feed.errorMessage == null && feed.hasMore && remaining <= 10) {
            feed.loadNextPageIfNeeded()
        }
    }
}
