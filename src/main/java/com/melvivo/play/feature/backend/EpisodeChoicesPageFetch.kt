/*
 * Fetches one episode page for the stored id and passes its items and next cursor into a
 * PageResponse.
 */
package com.melvivo.play.feature.backend

internal class EpisodeChoicesPageFetch(
    private val api: EpisodeApi,
    private val id: String,
) {
    suspend operator fun invoke(request: PageRequest): PageResponse =
        api.playbackApi.episodes(id, request).run { PageResponse(items, nextCursor) }
}
