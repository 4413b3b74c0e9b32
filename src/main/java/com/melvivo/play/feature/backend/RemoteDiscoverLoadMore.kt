package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState

internal class RemoteDiscoverLoadMore(
    private val feed: PageLoader,
    private val pager: PagerState,
) {
    operator fun invoke() {
        val remaining = feed.getItems().size - pager.currentPage
        // Loads more once ten or fewer remain, e.g. 30 items minus currentPage 20.
        if (!feed.isLoading && feed.getErrorMessage() == null && feed.hasMore() && remaining <= 10) {
            feed.loadNextPageIfNeeded()
        }
    }
}
