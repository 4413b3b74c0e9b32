/*
 * Loads one page of the most-loved trending section by passing a ContentQuery with only the
 * trending field set to fetchContent, keeping the items and cursor.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.TrendingSection
import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal suspend fun loadMostLovedTrending(
    episodeApi: EpisodeApi,
    pageRequest: PageRequest,
): PageResponse {
    val contentQuery = ContentQuery(trending = TrendingSection.TRENDING_SECTION_MOST_LOVED)
    val result = fetchContent(episodeApi, contentQuery, pageRequest)
    return PageResponse(
        items = result.items,
        cursor = result.cursor,
    )
}
