/*
 * Loads one page of the rising trending section through fetchContent and keeps the items and
 * cursor.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.RisingPeriod
import com.melvivo.play.feature.backend.model.TrendingSection
import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal suspend fun loadRisingTrending(
    episodeApi: EpisodeApi,
    pageRequest: PageRequest,
): PageResponse {
    // Rising is the only trending query here that also sets a period, fixed to the last 24 hours.
    val contentQuery = ContentQuery(
        trending = TrendingSection.TRENDING_SECTION_RISING,
        period = RisingPeriod.RISING_PERIOD_LAST_24_HOURS,
    )
    val result = fetchContent(episodeApi, contentQuery, pageRequest)
    return PageResponse(
        items = result.items,
        cursor = result.cursor,
    )
}
