/*
 * Wraps the gateway's search and recommendation calls, both through callWithFallback, with only
 * UNAUTHENTICATED allowed to retry on the fallback invoker. Search is paged by the server's token.
 * Recommendations are fetched as a batch of up to 50 hits, cached, and paged locally with
 * paginateLocal. A mutex serializes recommendation calls so that only one caller at a time resets
 * and fills the cache.
 */
package com.melvivo.play.feature.backend

import cgzy.drama.app.v1.DramaAppGatewayClient
import discovery.GetRecommendationsRequest
import discovery.SearchHit
import discovery.SearchRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.HistoryEntry2
import unnamed.PageRequest
import unnamed.PageResult
import com.melvivo.play.feature.backend.Pagination
import unnamed.RequestParams

class SearchApi(
    private val gatewayClient: DramaAppGatewayClient,
    private val primaryInvoker: ApiCalls,
    private val requestParams: RequestParams,
    private val fallbackInvoker: ApiCalls,
) {
    /**
     * Stays null until the first fetch and is cleared by any request for page 1 or below.
     */
    private var recommendationCache: List<HistoryEntry2>? = null
    private val recommendationLock = Mutex()

    suspend fun search(query: String, source: String, request: PageRequest): PageResult {
        val pageSize = if (request.pageSize > 0) request.pageSize else 10
        // The first page always sends an empty token, so a stale token is never reused.
        val pageToken = if (request.pageNumber <= 1) "" else request.pageToken
        val response = callWithFallback(
            primaryApi = primaryInvoker,
            fallbackApi = fallbackInvoker,
            call = gatewayClient::Search,
            request = SearchRequest(query.trim(), pageSize, pageToken, requestParams.locale(), requestParams.region),
            allowedFallbackCodes = unauthenticatedCodes,
        )
        val nextTokenPageInfo = response.next_page_token
        return PageResult(
            items = response.items.map(SearchHit::toHistoryEntry),
            pageInfo = Pagination(
                pageNumber = request.pageNumber,
                pageSize = pageSize,
                totalItems = -1L,
                hasMore = nextTokenPageInfo.isNotBlank(),
                nextPageToken = nextTokenPageInfo,
            ),
            sourceLabel = source,
        )
    }

    suspend fun recommendations(request: PageRequest): PageResult = recommendationLock.withLock {
        // A later page that arrives while the cache is empty triggers its own fetch.
        if (request.pageNumber <= 1) recommendationCache = null
        val items = recommendationCache ?: run {
            val response = callWithFallback(
                primaryApi = primaryInvoker,
                fallbackApi = fallbackInvoker,
                call = gatewayClient::GetRecommendations,
                request = GetRecommendationsRequest(50, requestParams.locale(), requestParams.region),
                allowedFallbackCodes = unauthenticatedCodes,
            )
            // The cache is set only after a successful call; a failure leaves it null.
            ArrayList(response.items.map(SearchHit::toHistoryEntry)).also { recommendationCache = it }
        }
        paginateLocal(items, request)
    }
}
