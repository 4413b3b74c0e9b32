/*
 * Loads one page of the banner recommended section straight from contentApi.loadRecommended, not
 * through fetchContent, and keeps only its items and cursor.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.RecommendedSection
import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal suspend fun loadRecommendedBanners(
    episodeApi: EpisodeApi,
    pageRequest: PageRequest,
): PageResponse {
    // A null result throws NullPointerException here.
    val result = episodeApi.contentApi.loadRecommended(
        RecommendedSection.RECOMMENDED_SECTION_BANNER,
        pageRequest,
    )!!
    return PageResponse(
        items = result.items,
        cursor = result.cursor,
    )
}
