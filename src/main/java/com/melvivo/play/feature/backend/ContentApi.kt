/*
 * Serves home sections, rank boards and a swipe-style discovery feed by calling gateway RPCs
 * through one shared send helper and shaping the results into pages. The home feed is fetched once
 * and kept under a mutex, and recommended blocks are picked from it and paged locally. Board item
 * lists are cached per code, and each page slice is filled in with one series lookup per item.
 * Discovery asks for candidates that leave out the series ids carried in the cursor, resolves an
 * episode for each one, and adds the new ids to the cursor. clearCache raises a version number so
 * that a home feed load already in flight does not put an older response back into the cache.
 */
package com.melvivo.play.feature.backend

import cgzy.drama.app.v1.DramaAppGatewayClient

import com.melvivo.play.feature.backend.model.ApiStatus
import com.melvivo.play.feature.backend.model.RecommendedSection
import com.squareup.wire.GrpcCall
import com.squareup.wire.Message

import discovery.GetHomeFeedRequest
import discovery.GetHomeFeedResponse
import discovery.GetSwipeCandidatesRequest
import discovery.GetSwipeCandidatesResponse
import discovery.ListRankBoardRequest
import discovery.ListRankBoardResponse
import discovery.RankBoardItem

import drama.FeedEpisodeItem
import drama.GetSeriesRequest
import drama.ResolveFeedEpisodesRequest
import drama.ResolveFeedEpisodesResponse
import drama.SeriesDetail

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed.BackendConfig
import unnamed.Diagnostics
import unnamed.DiscoverItem
import unnamed.DiscoverPage
import unnamed.PageRequest
import com.melvivo.play.feature.backend.Pagination
import unnamed.ShowPage

/**
 * Home / board / discovery.
 */
class ContentApi(
    private val client: DramaAppGatewayClient,
    private val requestContext: BillingService,
    private val config: BackendConfig,
    private val fallbackContext: BillingService,
) {
    /**
     * Runs home feed loads one at a time, so callers that arrive after the first load finishes get
     * the cached response instead of sending a new request.
     */
    private val homeFeedMutex = Mutex()
    @Volatile
    private var homeFeedCache: GetHomeFeedResponse? = null
    /**
     * Guards the fetch-and-store step for boards, while the concurrent map lets clearCache empty
     * it without taking this mutex.
     */
    private val boardMutex = Mutex()
    private val boardItemsCache: MutableMap<String, List<RankBoardItem>> = ConcurrentHashMap()
    /**
     * clearCache increments this; loadHomeFeed stores a response only if the value has not changed
     * since that request began.
     */
    @Volatile
    private var homeFeedVersion = 0

    // ---- Home
    suspend fun loadRecommended(
        section: RecommendedSection,
        request: PageRequest,
    ): ShowPage? {
        // The same key, for example "recommended.2", is looked up in the configured block keys and
        // in the fallback title table.
        val blockKey = "recommended.${section.value}"
        return if (section == RecommendedSection.RECOMMENDED_SECTION_BANNER) {
            // The banner always shows the first 6 items and ignores the requested page. Returns
            // null when no block matches.
            val result = loadRecommendedBlock(blockKey, request.copy(page = 1, pageSize = 6)) ?: return null
            ShowPage(
                result.shows.take(6),
                Pagination(1, 6, minOf(result.shows.size.toLong(), 6L), "", false),
            )
        } else {
            loadRecommendedBlock(blockKey, request)
        }
    }

    suspend fun loadRecommendedBlock(
        blockKey: String,
        request: PageRequest,
    ): ShowPage? {
        // A configured block_key match takes precedence; otherwise titles are compared ignoring
        // case, and a key missing from the table gives a null title that matches no block.
        val mapped = config.blockKeys[blockKey]
        val titleFallback = mapOf(
            "recommended.0" to "宝藏短剧",
            "recommended.1" to "banner",
            "recommended.2" to "新剧精选",
            "trending.0" to "必看好剧",
            "trending.1" to "热门推荐",
            "trending.3" to "正在热播",
            "trending.4" to "口碑佳作",
        )[blockKey]
        // The first matching block wins, and each of its hits becomes a show through hitToShow.
        val block = loadHomeFeed().blocks.firstOrNull { item ->
            if (mapped != null) item.block_key == mapped else item.title.equals(titleFallback, ignoreCase = true)
        }?.items?.map { BackendUtils.hitToShow(it) }
        if (block == null) {
            Diagnostics.report("未找到首页栏目，请配置 block_key 映射：$blockKey")
            return null
        }
        return BackendUtils.paginateLocal(block, request)
    }

    suspend fun loadHomeFeed(): GetHomeFeedResponse = homeFeedMutex.withLock {
        homeFeedCache?.let { return@withLock it }
        // The version is read before the request suspends, so a clearCache during the call can be
        // detected afterwards.
        val requestVersion = homeFeedVersion
        val response = sendRequest(
            { client.GetHomeFeed() },
            GetHomeFeedRequest(50, config.language(), config.companyCode),
        ) as GetHomeFeedResponse
        // Locks on the same monitor as clearCache, so the version check and the store cannot
        // interleave with a clear.
        synchronized(this) {
            if (requestVersion == homeFeedVersion) {
                homeFeedCache = response
            }
        }
        response
    }

    // ---- Board
    suspend fun loadBoard(
        code: String,
        request: PageRequest,
    ): ShowPage {
        // A page size of zero or less falls back to 10.
        val pageSize = request.pageSize.takeIf { it > 0 } ?: 10
        // Page 1 or lower refetches the board list; later pages reuse the cached list so their
        // offsets line up with what page 1 saw.
        val cachedItems = loadBoardItems(code, request.page <= 1)
        // For example, page 3 with size 10 gives offset 20 and returns items 20 to 29.
        val offset = (request.page.coerceAtLeast(1) - 1) * pageSize
        val items = cachedItems.drop(offset).take(pageSize)
        // Sends one GetSeries call per item in sequence, and a detail with no summary throws.
        val shows = items.map { item ->
            val detail = sendRequest(
                { client.GetSeries() },
                GetSeriesRequest(item.series_id, config.language()),
            ) as SeriesDetail
            val summary = requireNotNull(detail.summary)
            BackendUtils.summaryToShow(summary).copy(rank = item.rank)
        }
        // With 50 items, offset 40 and 10 taken, 50 < 50 is false, so hasMore is false.
        val hasMore = items.size + offset < cachedItems.size
        return ShowPage(
            shows,
            Pagination(
                request.page,
                pageSize,
                cachedItems.size.toLong(),
                if (hasMore) "local:${request.page.coerceAtLeast(1) + 1}" else "",
                hasMore,
            ),
        )
    }

    suspend fun loadBoardItems(
        code: String,
        forceRefresh: Boolean,
    ): List<RankBoardItem> {
        // An unknown code throws before the mutex is taken.
        val rank = config.boardCodes[code]
            ?: throw ApiFailure(ApiStatus.API_STATUS_INVALID_ARGUMENT, "请配置榜单代码：$code")
        return boardMutex.withLock {
            if (!forceRefresh) boardItemsCache[code]?.let { return@withLock it }
            val response = sendRequest(
                { client.ListRankBoard() },
                ListRankBoardRequest(rank, config.companyCode, 50),
            ) as ListRankBoardResponse
            // The response must carry the requested board code, or it throws and the cache is left
            // unchanged.
            require(response.board_code == rank)
            response.items.also { boardItemsCache[code] = it }
        }
    }

    /**
     * Every RPC in this class goes through callWithFallback with both contexts and the
     * unauthenticated routes, and callers cast the untyped result.
     */
    private suspend fun sendRequest(rpc: () -> GrpcCall<*, *>, message: Message<*, *>): Any? =
        BackendUtils.callWithFallback(
            requestContext,
            fallbackContext,
            rpc,
            message,
            BackendUtils.unauthenticatedRoutes,
        )

    // ---- Discovery
    suspend fun discover(request: PageRequest): DiscoverPage {
        // The cursor holds the comma-separated series ids already shown; a blank cursor means
        // nothing is excluded.
        val excluded = request.pageCursor
            .takeIf { it.isNotBlank() }
            ?.split(',')
            .orEmpty()
        val pageSize = request.pageSize.takeIf { it > 0 } ?: 10

        val swipe = sendRequest(
            { client.GetSwipeCandidates() },
            GetSwipeCandidatesRequest(pageSize, config.companyCode, excluded),
        ) as GetSwipeCandidatesResponse
        // Drops duplicates and excluded ids even when the server returns them.
        val hits = swipe.items
            .distinctBy { it.series_id }
            .filterNot { it.series_id in excluded }

        // Skips the resolve call when there are no hits.
        val directEpisodes: List<FeedEpisodeItem> = if (hits.isEmpty()) {
            emptyList()
        } else {
            sendRequest(
                { client.ResolveFeedEpisodes() },
                ResolveFeedEpisodesRequest(hits.map { it.series_id }, config.userId()),
            ).let { (it as ResolveFeedEpisodesResponse).items }
        }
        val episodeBySeriesId = directEpisodes
            .filter { it.series_id.isNotBlank() }
            .associateBy { it.series_id }

        // 用 series_id 关联，缺失时按序对齐
        val feedItems = hits.mapIndexedNotNull { index, hit ->
            val ep = episodeBySeriesId[hit.series_id]
                ?: directEpisodes.getOrNull(index)
            // Hits with no episode, a blank episode id or a non-positive episode number are left
            // out of the page.
            if (ep == null || ep.episode_id.isBlank() || ep.episode_no <= 0) return@mapIndexedNotNull null
            val detail = sendRequest(
                { client.GetSeries() },
                GetSeriesRequest(hit.series_id, config.language()),
            ) as SeriesDetail
            val summary = requireNotNull(detail.summary)
            DiscoverItem(
                hit.series_id,
                BackendUtils.summaryToShow(summary),
                ep.episode_id,
                hit.synopsis_excerpt,
                ep.episode_no,
            )
        }

        // A short raw page or no hits ends the feed with an empty cursor; otherwise "a,b" plus
        // hits c and d becomes "a,b,c,d".
        val nextCursor = if (hits.isEmpty() || swipe.items.size < pageSize) {
            ""
        } else {
            (excluded + hits.map { it.series_id }).distinct().joinToString(",")
        }
        return DiscoverPage(
            feedItems,
            BackendUtils.buildPageInfo(request, nextCursor),
        )
    }

    fun clearCache() {
        synchronized(this) {
            homeFeedVersion++
            homeFeedCache = null
        }
        // Cleared without boardMutex, so a board load already running may still store its list
        // after this.
        boardItemsCache.clear()
    }
}
