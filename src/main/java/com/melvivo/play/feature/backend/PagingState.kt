package com.melvivo.play.feature.backend

/**
 * A [PageLoader] as a list's footer reads it: [isLoading] while pages remain to load, [isFetching]
 * while a page is being fetched, the error of the last fetch, and retry (reload from the first
 * page) or load the next page.
 */
internal class PagingState(private val loader: PageLoader) {
    val items: List<*> get() = loader.getItems()
    val isLoading: Boolean get() = loader.hasMore()
    val isFetching: Boolean get() = loader.isLoading
    val error: String? get() = loader.getErrorMessage()
    val page: Int get() = loader.pagingState.page

    fun retry() = loader.refresh()

    fun loadMore() = loader.loadNextPageIfNeeded()
}
