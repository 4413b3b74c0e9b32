/*
 * Loads one page of the new-picks recommended section. It builds a ContentQuery with only the
 * recommended field set, passes it to fetchContent, and returns its items and cursor.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.RecommendedSection
import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal suspend fun loadRecommendedPicks(
    episodeApi: EpisodeApi,
    pageRequest: PageRequest,
): PageResponse {
    val contentQuery = ContentQuery(recommended = RecommendedSection.RECOMMENDED_SECTION_NEW_PICKS)
    val result = fetchContent(episodeApi, contentQuery, pageRequest)
    return PageResponse(
        items = result.items,
        cursor = result.cursor,
    )
}
