/*
 * Runs fetchContent with the caller's query and page request, then returns only the result's items
 * and cursor as a PageResponse.
 */
package com.melvivo.play.feature.backend

import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal suspend fun loadListPage(
    episodeApi: EpisodeApi,
    contentQuery: ContentQuery,
    pageRequest: PageRequest,
): PageResponse {
    val result = fetchContent(episodeApi, contentQuery, pageRequest)
    return PageResponse(
        items = result.items,
        cursor = result.cursor,
    )
}
