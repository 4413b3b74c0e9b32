/*
 * Passes the caller's query and page request to fetchContent and returns its items and cursor as a
 * PageResponse, with the same body as loadListPage.
 */
package com.melvivo.play.feature.backend

import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal suspend fun loadRankingPage(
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
