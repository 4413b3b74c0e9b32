package com.melvivo.play.feature.backend

import android.content.Context
import android.widget.Toast
import com.melvivo.play.R
import com.melvivo.play.feature.backend.model.RankingCategory
import com.melvivo.play.feature.backend.model.RisingPeriod
import com.melvivo.play.feature.backend.model.TrendingSection
import unnamed.EpisodeApi
import unnamed.PageRequest
import unnamed.PageResult

/**
 * One page of the series [query] names: a recommended home section, a board (a ranking category, or
 * the rising board of the query's period) or a trending home block. A home block the feed lacks
 * gives an empty last page.
 */
internal suspend fun fetchContent(episodeApi: EpisodeApi, query: ContentQuery, request: PageRequest): PageResult {
    val content = episodeApi.contentApi
    val page = when {
        query.recommended != null -> content.loadRecommended(query.recommended, request)
        query.ranking != null && query.ranking != RankingCategory.RANKING_CATEGORY_UNSPECIFIED ->
            content.loadBoard("ranking.${query.ranking.value}", request)
        query.trending == TrendingSection.TRENDING_SECTION_RISING ||
            (query.trending == null && query.period != RisingPeriod.RISING_PERIOD_UNSPECIFIED) ->
            content.loadBoard("rising.${query.period.value}", request)
        query.trending != null -> content.loadRecommendedBlock("trending.${query.trending.value}", request)
        else -> null
    }
    return page ?: PageResult(emptyList(), Pagination(request.page, request.limit, 0L, "", false))
}

/** Tells the viewer that a further page failed to load while the list stays shown. */
internal fun showPageNotice(context: Context) {
    Toast.makeText(context, R.string.load_failed_retry, Toast.LENGTH_SHORT).show()
}

/** The same notice where a reload fails while the loaded content stays shown. */
internal object Toasts {
    fun show(context: Context) = showPageNotice(context)
}
