/*
 * Searches for non-empty text after a 300 ms debounce, or fetches recommendations at once when the
 * text is empty. Either way it returns the items and cursor as a PageResponse.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.SearchPosition
import kotlinx.coroutines.delay
import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal suspend fun loadSearchPage(
    normalized: String,
    episodeApi: EpisodeApi,
    entry: SearchPosition,
    queryId: String,
    pageRequest: PageRequest,
): PageResponse {
    // Debounce typing before querying
    if (normalized.isNotEmpty()) {
        // If the calling coroutine is cancelled during this wait, for example by newer typing, no
        // search request is sent.
        delay(300L)
    }
    val result = if (normalized.isNotEmpty()) {
        episodeApi.searchApi.search(normalized, queryId, pageRequest)
    } else {
        episodeApi.searchApi.recommendations(pageRequest)
    }
    return PageResponse(
        items = result.items,
        cursor = result.cursor,
    )
}
