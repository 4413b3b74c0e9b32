/*
 * Wraps the gateway's favorites and watch-history calls for the app's library screens. Every
 * request goes through caller.executeGuarded, and responses are mapped into app page types.
 * resolveSummary fills in series data when an embedded summary has no episode count. History
 * entries also pull playback progress from progressStore. Each mutating request sends a fresh
 * random UUID string along with the ids.
 */
package com.melvivo.play.feature.backend

import cgzy.drama.app.v1.DramaAppGatewayClient
import drama.AddFavoriteRequest
import drama.DeleteHistoryItemsRequest
import drama.GetSeriesRequest
import drama.ListFavoritesRequest
import drama.ListHistoryRequest
import drama.RemoveFavoriteRequest
import drama.SeriesSummary
import unnamed.FavoriteEntry
import unnamed.FavoritesPage
import unnamed.HistoryEntry
import unnamed.HistoryPage
import unnamed.PageRequest
import java.util.UUID

class LibraryApi(
    private val gatewayClient: DramaAppGatewayClient,
    private val caller: ApiCalls,
    private val progressStore: PlaybackApi,
) {

    /**
     * An empty list fails require with IllegalArgumentException before any request is sent.
     */
    suspend fun updateFavorites(seriesIds: List<String>, add: Boolean) {
        require(seriesIds.isNotEmpty())
        // Sends one request per distinct id, so ["a", "a"] makes a single call.
        for (id in seriesIds.distinct()) {
            if (add) {
                val resp = caller.executeGuarded(
                    gatewayClient.AddFavorite(),
                    AddFavoriteRequest(id, UUID.randomUUID().toString()),
                )
                // Only adding checks the ok flag and throws IllegalStateException when it is
                // false; the removal response is not inspected.
                check(resp.ok)
            } else {
                caller.executeGuarded(
                    gatewayClient.RemoveFavorite(),
                    RemoveFavoriteRequest(id, UUID.randomUUID().toString()),
                )
            }
        }
    }

    suspend fun setFavorite(seriesId: String, favorite: Boolean) = updateFavorites(listOf(seriesId), favorite)

    /**
     * Collects every favorite series id by following page tokens ten items at a time, starting
     * from an empty token and stopping when the next token is blank.
     */
    suspend fun favoriteIds(): Set<String> {
        val all = mutableSetOf<String>()
        val seenTokens = mutableSetOf<String>()
        var pageToken = ""
        while (true) {
            // Records each token before it is used, so a server that hands back an already-seen
            // token makes check throw instead of looping forever.
            check(seenTokens.add(pageToken)) { "收藏分页游标重复" }
            val response = caller.executeGuarded(
                gatewayClient.ListFavorites(),
                ListFavoritesRequest(page_size = 10, page_token = pageToken),
            )
            // The set removes ids that repeat across pages.
            all.addAll(response.items.map { it.series_id })
            if (response.next_page_token.isBlank()) break
            pageToken = response.next_page_token
        }
        return all
    }

    suspend fun favorites(pageRequest: PageRequest): FavoritesPage {
        // A size of zero or below, such as 0 or -5, falls back to 10, and that adjusted size is
        // also passed to buildPageInfo.
        val pageSize = pageRequest.pageSize.takeIf { it > 0 } ?: 10
        val response = caller.executeGuarded(
            gatewayClient.ListFavorites(),
            ListFavoritesRequest(page_size = pageSize, page_token = pageRequest.pageToken),
        )
        val items = response.items.map {
            // currentEpisode is reset to 0 for favorites, and a missing created_at becomes 0.
            FavoriteEntry(
                series = BackendUtils.fromSeriesSummary(resolveSummary(it.series_id, it.series)).copy(currentEpisode = 0),
                addedAtEpochMillis = it.created_at?.toEpochMilli() ?: 0L,
            )
        }
        return FavoritesPage(items, BackendUtils.buildPageInfo(pageRequest.copy(pageSize = pageSize), response.next_page_token))
    }

    suspend fun history(pageRequest: PageRequest): HistoryPage {
        val pageSize = pageRequest.pageSize.takeIf { it > 0 } ?: 10
        val response = caller.executeGuarded(
            gatewayClient.ListHistory(),
            ListHistoryRequest(page_size = pageSize, page_token = pageRequest.pageToken),
        )
        // progress stays null when progressFor returns null; otherwise its updatedAt is replaced
        // by last_watched_at, or 0 when that is absent.
        val items = response.items.map { item ->
            HistoryEntry(
                progress = progressStore.progressFor(item.series_id, item.last_episode_id)
                    ?.copy(updatedAt = item.last_watched_at?.toEpochMilli() ?: 0L),
                series = resolveSummary(item.series_id, item.series).let { BackendUtils.fromSeriesSummary(it) },
            )
        }
        return HistoryPage(items, BackendUtils.buildPageInfo(pageRequest.copy(pageSize = pageSize), response.next_page_token))
    }

    suspend fun removeHistory(historyIds: List<String>) {
        // Rejects an empty list, and drops duplicate ids before the single delete request.
        require(historyIds.isNotEmpty())
        val response = caller.executeGuarded(
            gatewayClient.DeleteHistoryItems(),
            DeleteHistoryItemsRequest(historyIds.distinct(), UUID.randomUUID().toString()),
        )
        check(response.ok)
    }

    // Fetches the full series when the embedded summary is missing or incomplete,
    // filling blank fields of the embedded summary from the fetched one.
    suspend fun resolveSummary(seriesId: String, summary: SeriesSummary?): SeriesSummary {
        // A summary with total_episodes above zero, such as 12, is returned without a network
        // call.
        if (summary != null && summary.total_episodes > 0) return summary
        // Throws IllegalArgumentException if the GetSeries response carries no summary.
        val seriesSummary = requireNotNull(
            caller.executeGuarded(gatewayClient.GetSeries(), GetSeriesRequest(seriesId)).summary
        )
        if (summary == null) return seriesSummary
        // total_episodes always comes from the fetched summary, since the embedded count was zero
        // or less.
        return summary.copy(
            title = summary.title.ifBlank { seriesSummary.title },
            synopsis = summary.synopsis.ifBlank { seriesSummary.synopsis },
            cover_url = summary.cover_url.ifBlank { seriesSummary.cover_url },
            total_episodes = seriesSummary.total_episodes,
        )
    }
}
