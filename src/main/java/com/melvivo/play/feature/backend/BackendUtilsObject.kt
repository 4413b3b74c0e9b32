/*
 * Gathers the package's top-level backend helpers into the BackendUtils object, so each member
 * forwards to a package-level or extension function of the same purpose.
 */
package com.melvivo.play.feature.backend

import com.squareup.wire.GrpcCall
import com.squareup.wire.Message
import discovery.SearchHit
import drama.EpisodeSummary
import drama.SeriesSummary
import unnamed.EpisodeItem
import unnamed.HistoryEntry2
import unnamed.PageRequest
import unnamed.ShowPage

/** The helpers of BackendUtils.kt under the names callers reach them by, as members of one object. */
object BackendUtils {
    /**
     * Forwards to the package-level set on each access; the object keeps no field of its own.
     */
    val unauthenticatedCodes: Set<Int> get() = com.melvivo.play.feature.backend.unauthenticatedCodes

    /** The codes a call retries anonymously on: the same as [unauthenticatedCodes]. */
    val unauthenticatedRoutes: Set<Int> get() = com.melvivo.play.feature.backend.unauthenticatedCodes

    fun hitToShow(hit: SearchHit): HistoryEntry2 = hit.toHistoryEntry()

    fun summaryToShow(summary: SeriesSummary): HistoryEntry2 = summary.toHistoryEntry()

    /**
     * Same conversion as summaryToShow, under a second name.
     */
    fun fromSeriesSummary(summary: SeriesSummary): HistoryEntry2 = summary.toHistoryEntry()

    fun fromEpisodeSummary(episode: EpisodeSummary): EpisodeItem = episode.toEpisodeItem()

    fun buildPageInfo(request: PageRequest, nextPageToken: String): Pagination =
        com.melvivo.play.feature.backend.buildPageInfo(request, nextPageToken)

    fun paginateLocal(items: List<HistoryEntry2>, request: PageRequest): ShowPage =
        com.melvivo.play.feature.backend.paginateLocal(items, request)

    /**
     * The unchecked cast only widens the call factory's type parameters to Message so the
     * package-level callWithFallback accepts it; nothing is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun callWithFallback(
        primaryApi: ApiCalls,
        fallbackApi: ApiCalls,
        call: () -> GrpcCall<*, *>,
        request: Message<*, *>,
        allowedFallbackCodes: Set<Int>,
    ): Any? = com.melvivo.play.feature.backend.callWithFallback(
        primaryApi,
        fallbackApi,
        call as () -> GrpcCall<Message<*, *>, Message<*, *>>,
        request,
        allowedFallbackCodes,
    )

    fun isLibraryRestricted(error: Exception): Boolean = error.isLibraryRestricted()

    /**
     * A Throwable that is not an Exception, such as an Error, is wrapped as the cause of a new
     * Exception so the Exception-only extension can read it.
     */
    fun toUserMessage(error: Throwable): String = (error as? Exception ?: Exception(error)).toUserMessage()

    /** The user's text for a failed call: the same as [toUserMessage]. */
    fun describeError(error: Throwable): String = toUserMessage(error)
}
