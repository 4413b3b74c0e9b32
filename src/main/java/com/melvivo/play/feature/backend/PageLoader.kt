/*
 * Loads a paged backend list into observable state flows, either restarting from page one or
 * appending the page after the stored cursor. Each fetch runs in its own coroutine on the given
 * scope. Every response is validated against the request before it is merged into the items, which
 * are de-duplicated by key. On success the cursor is advanced; on failure the items are kept and
 * an error message is set. Results from a fetch launched under an older generation are dropped.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.ApiStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PageLoader<T>(
    /** Coroutine scope used for all page fetches. */
    private val scope: CoroutineScope,
    /** Suspend function invoked with each [PageRequest] to produce the backend [PageResponse]. */
    private val fetchPage: suspend (PageRequest) -> PageResponse<T>,
    /** Extracts a stable key from each item for de-duplication. */
    private val keySelector: (T) -> String,
    /** Initial items-per-page to request from the backend. */
    private val limit: Int,
    /** Items-per-page for the pages after the first. */
    private val pageSize: Int,
) {
    /**
     * Holds the cursor, page number and size for the next append. It starts at page 1 with an
     * empty cursor and the initial limit, and is replaced after each valid response.
     */
    private var pagingState = PageRequest("", 1, limit)
    private var generation = 0

    /** UI-consumed paged data and loading state. */
    val items = MutableStateFlow<List<T>>(emptyList())
    val loading = MutableStateFlow(false)
    val appending = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val lastError = MutableStateFlow<String?>(null)
    val hasMore = MutableStateFlow(false)
    val totalCount = MutableStateFlow(0L)

    /** Loads the first page or appends the next page from the current paging cursor. */
    fun fetch(
        replace: Boolean,
    ) {
        // Records the generation at launch time. Every later state write checks that it still
        // matches, so a stale fetch changes nothing.
        val version = generation
        scope.launch {
            try {
                var requested = if (replace) PageRequest("", 1, limit) else pagingState
                val response = try {
                    fetchPage(requested)
                } catch (error: ApiFailure) {
                    // Only an expired-page failure is recovered: the items are cleared, the cursor
                    // is reset and the first page is fetched once more. Any other failure,
                    // including a failed retry, goes to the generic handler.
                    if (error.status != ApiStatus.API_STATUS_PAGE_EXPIRED) throw error
                    if (version != generation) return@launch
                    items.value = emptyList()
                    requested = PageRequest("", 1, limit)
                    pagingState = requested
                    fetchPage(requested)
                }
                // Throws if the coroutine was cancelled during the fetch, so a late response is
                // never applied.
                coroutineContext.ensureActive()
                if (version != generation) return@launch
                val pagination = requireNotNull(response.pagination) { "Missing pagination" }
                // A failed check throws IllegalArgumentException. That is reported as a load error
                // and leaves the items unchanged.
                require(
                    pagination.page == requested.page &&
                        pagination.pageSize == requested.limit,
                ) { "分页信息与请求不一致" }
                // When more pages exist, the cursor must be non-blank and different from the one
                // sent, so an append cannot repeat a cursor.
                require(
                    !pagination.hasMore || (
                        pagination.nextCursor.isNotBlank() &&
                            pagination.nextCursor != requested.cursor
                        ),
                ) { "分页游标无效" }
                require(
                    response.items.size <= requested.limit &&
                        response.items.all { keySelector(it).isNotBlank() },
                ) { "分页数据不完整" }
                val nextItems = if (replace) response.items else items.value + response.items
                // distinctBy keeps the first occurrence, so an item already in the list wins over
                // its duplicate in the new page.
                items.value = nextItems.distinctBy(keySelector)
                totalCount.value = pagination.totalCount
                hasMore.value = pagination.hasMore
                // With limit 60 and pageSize 20, the first page gives 60/20+1 = 4, so the next
                // request is page 4 of size 20. With limit equal to pageSize, the next page is 2.
                val nextLimit = if (pagination.page == 1 && requested.limit == limit) {
                    if (limit != pageSize) limit / pageSize + 1 else pagination.page + 1
                } else {
                    pagination.page + 1
                }
                pagingState = PageRequest(pagination.nextCursor, nextLimit, pageSize)
            } catch (error: CancellationException) {
                // Rethrown so that cancellation is never reported as a load error.
                throw error
            } catch (error: Exception) {
                if (version == generation) {
                    // With items already shown, a fixed message goes to both flows. An empty list
                    // gets a message derived from the error.
                    if (items.value.isNotEmpty()) {
                        lastError.value = "Couldn't load. Check your network and try again."
                        errorMessage.value = "Couldn't load. Check your network and try again."
                    } else {
                        errorMessage.value = loadErrorMessage(error)
                    }
                }
            } finally {
                if (version == generation) {
                    setLoading(false)
                    setAppending(false)
                }
            }
        }
    }

    private fun setLoading(value: Boolean) { loading.value = value }
    private fun setAppending(value: Boolean) { appending.value = value }

}
