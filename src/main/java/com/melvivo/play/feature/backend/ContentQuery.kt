/*
 * Groups optional recommended, trending and ranking selectors with a rising period into one
 * Serializable value, which ApiRoute carries as its query.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.RankingCategory
import com.melvivo.play.feature.backend.model.RecommendedSection
import com.melvivo.play.feature.backend.model.RisingPeriod
import com.melvivo.play.feature.backend.model.TrendingSection
import java.io.Serializable

/**
 * Period is never null and defaults to the unspecified constant, while the other three selectors
 * default to null.
 */
data class ContentQuery(
    val recommended: RecommendedSection? = null,
    val trending: TrendingSection? = null,
    val period: RisingPeriod = RisingPeriod.RISING_PERIOD_UNSPECIFIED,
    val ranking: RankingCategory? = null,
) : Serializable
