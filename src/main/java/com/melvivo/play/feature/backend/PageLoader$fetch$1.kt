/*
 * Loads one page for a PageLoader and merges it into the loader's observable state. The request is
 * read from pagingState. On success it writes items, totalCount, hasMore and the next pagingState;
 * on failure it writes errorMessage, plus lastError when items are already shown. Each step that
 * writes is guarded by the generation check, including the finally that clears the loading and
 * appending flags.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.ApiStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.PageRequest

/**
 * The fetch coroutine of [PageLoader] (PageLoader.fetch launches it; its body is PageLoader.kt's
 * fetch): loads the page of the loader's paging state, checks it, and replaces or appends the
 * items. A fetch whose [version] is no longer the loader's generation leaves the state untouched.
 */
internal class `PageLoader$fetch$1`(
    private val loader: PageLoader,
    private val version: Int,
    private val replace: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Unit = with(loader) {
        val fetch = fetchPage as suspend (PageRequest) -> PageResponse
        val key = keySelector as (Any?) -> Any?
        try {
            var requested = pagingState
            val response = try {
                fetch(requested)
            } catch (error: ApiFailure) {
                // A PAGE_EXPIRED error clears the list and retries once from page 1 with the
                // first-page size; any other failure, or a second expiry, reaches the generic
                // handler.
                if (error.status != ApiStatus.API_STATUS_PAGE_EXPIRED) throw error
                if (version != generation) return
                items.value = emptyList<Any?>()
                requested = PageRequest("", 1, limit)
                pagingState = requested
                fetch(requested)
            }
            // The generation is checked again after the suspension, since a refresh may have begun
            // while the fetch ran.
            scope.coroutineContext.ensureActive()
            if (version != generation) return
            val pagination = requireNotNull(response.pagination) { "Missing pagination" }
            require(
                pagination.page == requested.page &&
                    pagination.pageSize == requested.limit,
            ) { "分页信息与请求不一致" }
            // A next cursor equal to the request's would ask for the same page again.
            require(
                !pagination.hasMore || (
                    pagination.nextCursor.isNotBlank() &&
                        pagination.nextCursor != requested.cursor
                    ),
            ) { "分页游标无效" }
            require(
                response.items.size <= requested.limit &&
                    response.items.all { key(it)?.toString()?.isNotBlank() == true },
            ) { "分页数据不完整" }
            // distinctBy keeps the first item of each key, so an appended item whose key is
            // already loaded is dropped.
            val nextItems = if (replace) response.items else getItems() + response.items
            items.value = nextItems.distinctBy(key)
            totalCount.longValue = pagination.totalCount
            hasMore.value = pagination.hasMore
            // The second field is a page number: a first page of limit 40 with pageSize 20 covered
            // pages 1–2, so 40 / 20 + 1 = 3 comes next.
            val nextLimit = if (pagination.page == 1 && requested.limit == limit) {
                if (limit != pageSize) limit / pageSize + 1 else pagination.page + 1
            } else {
                pagination.page + 1
            }
            pagingState = PageRequest(pagination.nextCursor, nextLimit, pageSize)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (version == generation) {
                // lastError is what rememberPageLoader watches to show the notice, so only a
                // failure over shown items raises it.
                if (getItems().isNotEmpty()) {
                    lastError.value = "Couldn't load. Check your network and try again."
                    errorMessage.value = "Couldn't load. Check your network and try again."
                } else {
                    errorMessage.value = BackendUtils.toUserMessage(error)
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
