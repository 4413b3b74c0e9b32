/*
 * Holds a kind string plus optional drama, episode, number, query and position values as one
 * Serializable data value.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.SearchPosition
import java.io.Serializable
import java.util.UUID

/**
 * Key defaults to a fresh random UUID, and data-class equality includes it, so routes built from
 * identical arguments compare unequal unless key is passed.
 */
data class ApiRoute(
    val kind: String,
    val dramaId: String = "",
    val episodeId: String? = null,
    val number: Int? = null,
    val query: ContentQuery? = null,
    val entry: SearchPosition = SearchPosition.SEARCH_POSITION_HOME_RECOMMENDED,
    val positionMs: Long? = null,
    val key: String = UUID.randomUUID().toString(),
) : Serializable
