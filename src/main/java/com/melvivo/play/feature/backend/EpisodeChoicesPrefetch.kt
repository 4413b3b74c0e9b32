package com.melvivo.play.feature.backend

internal class EpisodeChoicesPrefetch(
    private val page: PageLoader,
    private val range: IntRange,
) {
    // Loads the next page until an episode at or past the end of the range is loaded.
    operator fun invoke() {
        // Skips while a load runs, after an error, or when no pages remain.
        if (
            page.isLoading ||
            page.getErrorMessage() != null ||
            !page.hasMore() ||
            page.getItems().any { (it as EpisodeEntry).number >= range.last }
        ) return
        page.loadNextPageIfNeeded()
    }
}
