// Stand-in of the app's backend (the gRPC gateway): the drama service. Catalog reads and search,
// home feed and rank boards, per-user favorites, history and progress (each write applied once per
// idempotency key), playback gates, expiring playback tickets and manifests, the ad wall with
// timed unlock grants, and the analytics events, appended to an in-memory log. In memory only.
package standin.gateway

import analytics.AnalyticsIdentity
import analytics.ReportClickEventRequest
import analytics.ReportPageViewEventRequest
import analytics.ReportSearchEventRequest
import com.squareup.wire.Message
import common.Empty
import discovery.BrowseCategory
import discovery.GetHomeFeedRequest
import discovery.GetHomeFeedResponse
import discovery.GetRecommendationsRequest
import discovery.GetRecommendationsResponse
import discovery.GetSwipeCandidatesRequest
import discovery.GetSwipeCandidatesResponse
import discovery.HomeFeedBlock
import discovery.ListBrowseCategoriesRequest
import discovery.ListBrowseCategoriesResponse
import discovery.ListRankBoardRequest
import discovery.ListRankBoardResponse
import discovery.RankBoardItem
import discovery.SearchRequest
import discovery.SearchResponse
import drama.AdViewRecord
import drama.AddFavoriteRequest
import drama.Category
import drama.CheckAdWallRequest
import drama.CheckAdWallResponse
import drama.ClearHistoryRequest
import drama.CompleteAdViewRequest
import drama.DeleteHistoryItemsRequest
import drama.DramaMutateOk
import drama.EpisodeSummary
import drama.FavoriteItem
import drama.FeedEpisodeItem
import drama.GetEpisodeRequest
import drama.GetPlaybackGateRequest
import drama.GetPlaybackProgressRequest
import drama.GetSeriesRequest
import drama.HistoryItem
import drama.ListCategoriesRequest
import drama.ListCategoriesResponse
import drama.ListEpisodesRequest
import drama.ListEpisodesResponse
import drama.ListFavoritesRequest
import drama.ListFavoritesResponse
import drama.ListHistoryRequest
import drama.ListHistoryResponse
import drama.ListSeriesByCategoryRequest
import drama.ListSeriesRequest
import drama.ListSeriesResponse
import drama.PlaybackGate
import drama.ProgressItem
import drama.RecordAdViewRequest
import drama.RemoveFavoriteRequest
import drama.ReportPlaybackProgressBatchRequest
import drama.ResolveFeedEpisodesRequest
import drama.ResolveFeedEpisodesResponse
import drama.SeriesDetail
import io.grpc.Status
import java.time.Instant
import java.time.ZoneOffset
import playback.AuthorizePlaybackRequest
import playback.EndSessionRequest
import playback.GetMediaManifestRequest
import playback.MediaManifest
import playback.PlaybackMirror
import playback.PlaybackTicket
import playback.PlaybackVariant
import playback.RenewTicketRequest
import playback.ReportPlaybackEventRequest
import playback.SubtitleTrack

/** One entry of the analytics log: which RPC, who sent it, when, and the request as received. */
class AnalyticsRecord(val rpc: String, val userId: String?, val deviceId: String, val at: Instant, val event: Message<*, *>)

class Drama(
    private val settings: Settings,
    private val catalog: Catalog,
    private val accounts: Accounts,
    private val commerce: Commerce,
    private val media: UrlSigner,
) {
    private class Progress(val episodeId: String, val positionMs: Int, val updatedAt: Instant)
    private class Library {
        val favorites = LinkedHashMap<String, Instant>()
        val history = HashMap<String, Progress>()
        val progress = HashMap<String, Progress>()
    }
    private class PlaySession(val id: String, val owner: String, val device: String, val userId: String?, val episode: Episode, var expiresAt: Instant) {
        var ended = false
    }
    private class AdView(val id: String, var userId: String, val episode: Episode, val placementId: String, val viewedAt: Instant) {
        var completed = false
        var durationMs = 0
        var status = "recorded"
        var rejectReason = ""
    }

    private val libraries = HashMap<String, Library>()
    private val replies = HashMap<String, Pair<Message<*, *>, Any>>()
    private val playSessions = LinkedHashMap<String, PlaySession>()
    private val adViews = HashMap<String, AdView>()
    private val adViewByEvent = HashMap<String, String>()
    private val adGrants = HashMap<String, Instant>()
    private val adCompletions = HashMap<String, MutableList<Instant>>()
    private val events = ArrayList<AnalyticsRecord>()
    private val computedAt = settings.clock.instant()
    private val pager = Pager()
    private val now get() = settings.clock.instant()

    init {
        accounts.onMergeGuest += { guest, into ->
            libraries.remove(guest)?.let { from ->
                val to = library(into)
                from.favorites.forEach { (id, at) -> to.favorites.putIfAbsent(id, at) }
                from.history.forEach { (id, p) -> if ((to.history[id]?.updatedAt ?: Instant.MIN) < p.updatedAt) to.history[id] = p }
                from.progress.forEach { (id, p) -> if ((to.progress[id]?.updatedAt ?: Instant.MIN) < p.updatedAt) to.progress[id] = p }
            }
            adGrants.keys.filter { it.startsWith("$guest|") }.forEach { key ->
                val grant = adGrants.remove(key)!!
                adGrants.merge(into + key.substring(guest.length), grant) { a, b -> maxOf(a, b) }
            }
            adViews.values.filter { it.userId == guest }.forEach { it.userId = into }
        }
        accounts.onDelete += { userId ->
            libraries.remove(userId)
            adGrants.keys.removeIf { it.startsWith("$userId|") }
            playSessions.values.filter { it.userId == userId }.forEach { it.ended = true }
        }
    }

    val analyticsLog: List<AnalyticsRecord> get() = events.toList()

    /** The episode of each playback session opened, oldest first. */
    val sessionEpisodes: List<String> get() = playSessions.values.map { it.episode.id }

    // ---- catalog

    fun listCategories(call: RpcCall, request: ListCategoriesRequest): ListCategoriesResponse {
        accounts.principal(call)
        return ListCategoriesResponse(items = catalog.categories.map { (code, order) -> Category(category_id = "cat-$code", category_code = code, sort_order = order) })
    }

    fun listBrowseCategories(call: RpcCall, request: ListBrowseCategoriesRequest): ListBrowseCategoriesResponse {
        accounts.principal(call)
        return ListBrowseCategoriesResponse(items = catalog.categories.map { (code, order) -> BrowseCategory(category_code = code, sort_order = order) })
    }

    fun listSeries(call: RpcCall, request: ListSeriesRequest): ListSeriesResponse {
        accounts.principal(call)
        val all = if (request.status.isEmpty() || request.status == "published") catalog.series.sortedByDescending { it.releasedAt } else emptyList()
        val (items, next) = pager.page(all, request.page_size, request.page_token, "series|${request.status}")
        return ListSeriesResponse(next_page_token = next, items = items.map { catalog.summary(it, cover(it)) })
    }

    fun listSeriesByCategory(call: RpcCall, request: ListSeriesByCategoryRequest): ListSeriesResponse {
        accounts.principal(call)
        if (catalog.categories.none { it.first == request.category_code }) fail(Status.NOT_FOUND, "category not found")
        val all = catalog.series.filter { request.category_code in it.categories }.sortedByDescending { it.popularity }
        val (items, next) = pager.page(all, request.page_size, request.page_token, "category|${request.category_code}")
        return ListSeriesResponse(next_page_token = next, items = items.map { catalog.summary(it, cover(it)) })
    }

    fun getSeries(call: RpcCall, request: GetSeriesRequest): SeriesDetail {
        accounts.principal(call)
        return series(request.series_id).let { catalog.detail(it, cover(it)) }
    }

    fun listEpisodes(call: RpcCall, request: ListEpisodesRequest): ListEpisodesResponse {
        accounts.principal(call)
        val s = series(request.series_id)
        val (items, next) = pager.page(s.episodes, request.page_size, request.page_token, "episodes|${s.id}")
        return ListEpisodesResponse(next_page_token = next, items = items.map(catalog::episodeSummary))
    }

    fun getEpisode(call: RpcCall, request: GetEpisodeRequest): EpisodeSummary {
        accounts.principal(call)
        return catalog.episodeSummary(episode(request.episode_id))
    }

    fun resolveFeedEpisodes(call: RpcCall, request: ResolveFeedEpisodesRequest): ResolveFeedEpisodesResponse {
        val user = accounts.principal(call)?.user
        checkArg(request.series_ids.size <= 50) { "too many series_ids" }
        return ResolveFeedEpisodesResponse(request.series_ids.distinct().mapNotNull(catalog::series).map { s ->
            val resume = user?.let { libraries[it.id]?.progress?.get(s.id) }?.let { catalog.episode(it.episodeId) }
            val e = resume ?: s.episodes.first()
            FeedEpisodeItem(series_id = s.id, episode_id = e.id, episode_no = e.no, title = e.title, cover_url = cover(s))
        })
    }

    fun getPlaybackGate(call: RpcCall, request: GetPlaybackGateRequest): PlaybackGate {
        val user = accounts.principal(call)?.user
        val e = episode(request.episode_id)
        val s = series(e.seriesId)
        return PlaybackGate(series_id = s.id, episode_id = e.id, rule = catalog.rule(s), requires_entitlement = !entitled(user?.id, e))
    }

    // ---- discovery

    fun getHomeFeed(call: RpcCall, request: GetHomeFeedRequest): GetHomeFeedResponse {
        accounts.principal(call)
        return GetHomeFeedResponse(blocks = catalog.homeBlocks.filter { it.seriesIds.size >= it.minItems }.map { block ->
            val limit = if (request.page_size > 0) minOf(request.page_size, block.maxItems) else block.maxItems
            HomeFeedBlock(block_key = block.key, title = block.title, sort_order = block.sortOrder, min_items = block.minItems,
                max_items = block.maxItems, items = block.seriesIds.take(limit).map { hit(series(it)) })
        })
    }

    fun listRankBoard(call: RpcCall, request: ListRankBoardRequest): ListRankBoardResponse {
        accounts.principal(call)
        val board = catalog.boards[request.board_code] ?: fail(Status.NOT_FOUND, "rank board not found")
        val size = if (request.page_size > 0) minOf(request.page_size, 100) else 20
        return ListRankBoardResponse(board_code = board.code, computed_at = computedAt,
            items = catalog.boardRows(board).take(size).mapIndexed { index, (s, score) ->
                RankBoardItem(rank = index + 1, series_id = s.id, score = score, title = s.title)
            })
    }

    fun getRecommendations(call: RpcCall, request: GetRecommendationsRequest): GetRecommendationsResponse {
        val user = accounts.principal(call)?.user
        val watched = user?.let { libraries[it.id]?.history?.keys }.orEmpty()
        // Popularity order, with what the caller has already watched moved to the end.
        val ordered = catalog.series.sortedWith(compareBy<Series> { it.id in watched }.thenByDescending { it.popularity })
        return GetRecommendationsResponse(items = ordered.take(pageSize(request.page_size)).map(::hit))
    }

    fun getSwipeCandidates(call: RpcCall, request: GetSwipeCandidatesRequest): GetSwipeCandidatesResponse {
        accounts.principal(call)
        val excluded = request.exclude_series_ids.toSet()
        return GetSwipeCandidatesResponse(items = catalog.series.filter { it.id !in excluded }.sortedByDescending { it.popularity }
            .take(pageSize(request.page_size)).map(::hit))
    }

    fun search(call: RpcCall, request: SearchRequest): SearchResponse {
        accounts.principal(call)
        val query = request.query.trim().lowercase()
        checkArg(query.isNotEmpty()) { "query is required" }
        checkArg(query.length <= 64) { "query is too long" }
        val matches = catalog.series.mapNotNull { s ->
            val names = listOf(s.title.lowercase(), s.titleEn.lowercase(), s.slug)
            val at = names.map { it.indexOf(query) }.filter { it >= 0 }.minOrNull() ?: return@mapNotNull null
            Triple(s, at, names.any { it == query })
        }.sortedWith(compareBy<Triple<Series, Int, Boolean>> { !it.third }.thenBy { it.second }.thenByDescending { it.first.popularity })
        val (items, next) = pager.page(matches.map { it.first }, request.page_size, request.page_token, "search|$query")
        return SearchResponse(next_page_token = next, items = items.map(::hit))
    }

    // ---- library (favorites and history: signed-in users only)

    fun listFavorites(call: RpcCall, request: ListFavoritesRequest): ListFavoritesResponse {
        val user = accounts.requireLibraryUser(call).user
        val all = library(user.id).favorites.entries.sortedByDescending { it.value }
        val (items, next) = pager.page(all, request.page_size, request.page_token, "favorites|${user.id}")
        return ListFavoritesResponse(next_page_token = next, items = items.map { (id, at) ->
            FavoriteItem(series_id = id, created_at = at, series = catalog.series(id)?.let { catalog.summary(it, cover(it)) })
        })
    }

    fun addFavorite(call: RpcCall, request: AddFavoriteRequest): DramaMutateOk {
        val user = accounts.requireLibraryUser(call).user
        return once(user.id, "AddFavorite", request.idempotency_key, request) {
            val s = series(request.series_id)
            library(user.id).favorites.putIfAbsent(s.id, now)
            DramaMutateOk(ok = true, id = newId("mut"))
        }
    }

    fun removeFavorite(call: RpcCall, request: RemoveFavoriteRequest): Empty {
        val user = accounts.requireLibraryUser(call).user
        return once(user.id, "RemoveFavorite", request.idempotency_key, request) {
            checkArg(request.series_id.isNotEmpty()) { "series_id is required" }
            library(user.id).favorites.remove(request.series_id)
            Empty()
        }
    }

    fun listHistory(call: RpcCall, request: ListHistoryRequest): ListHistoryResponse {
        val user = accounts.requireLibraryUser(call).user
        val all = library(user.id).history.entries.sortedByDescending { it.value.updatedAt }
        val (items, next) = pager.page(all, request.page_size, request.page_token, "history|${user.id}")
        return ListHistoryResponse(next_page_token = next, items = items.map { (id, p) ->
            HistoryItem(series_id = id, last_episode_id = p.episodeId, last_watched_at = p.updatedAt,
                series = catalog.series(id)?.let { catalog.summary(it, cover(it)) })
        })
    }

    fun clearHistory(call: RpcCall, request: ClearHistoryRequest): Empty {
        val user = accounts.requireLibraryUser(call).user
        return once(user.id, "ClearHistory", request.idempotency_key, request) {
            library(user.id).history.clear()
            Empty()
        }
    }

    fun deleteHistoryItems(call: RpcCall, request: DeleteHistoryItemsRequest): DramaMutateOk {
        val user = accounts.requireLibraryUser(call).user
        return once(user.id, "DeleteHistoryItems", request.idempotency_key, request) {
            checkArg(request.series_ids.isNotEmpty() && request.series_ids.size <= 100) { "series_ids must hold 1-100 ids" }
            library(user.id).history.keys.removeAll(request.series_ids.toSet())
            DramaMutateOk(ok = true, id = newId("mut"))
        }
    }

    // ---- progress (any signed-in caller, guests included)

    fun reportProgress(call: RpcCall, request: ReportPlaybackProgressBatchRequest): DramaMutateOk {
        val user = accounts.requireUser(call).user
        return once(user.id, "ReportPlaybackProgressBatch", request.idempotency_key, request) {
            checkArg(request.items.isNotEmpty() && request.items.size <= 100) { "items must hold 1-100 reports" }
            val reports = request.items.map { item ->
                val e = episode(item.episode_id)
                checkArg(item.series_id.isEmpty() || item.series_id == e.seriesId) { "episode ${e.id} is not in series ${item.series_id}" }
                checkArg(item.position_ms >= 0) { "position_ms must not be negative" }
                e to item.position_ms.coerceAtMost(e.durationMs)
            }
            val library = library(user.id)
            reports.forEach { (e, position) ->
                val p = Progress(e.id, position, now)
                library.progress[e.seriesId] = p
                library.history[e.seriesId] = p
            }
            DramaMutateOk(ok = true, id = newId("mut"))
        }
    }

    fun getProgress(call: RpcCall, request: GetPlaybackProgressRequest): ProgressItem {
        val user = accounts.requireUser(call).user
        val s = series(request.series_id)
        val p = libraries[user.id]?.progress?.get(s.id) ?: return ProgressItem(series_id = s.id)
        return ProgressItem(series_id = s.id, episode_id = p.episodeId, position_ms = p.positionMs, updated_at = p.updatedAt)
    }

    // ---- playback

    fun authorizePlayback(call: RpcCall, request: AuthorizePlaybackRequest): PlaybackTicket {
        val user = accounts.principal(call)?.user
        val e = episode(request.episode_id)
        if (!entitled(user?.id, e)) fail(Status.PERMISSION_DENIED, "episode is locked: a membership or an ad unlock is required")
        val owner = owner(call, user, request.device_id)
        // At most four open sessions per viewer: the oldest one ends.
        playSessions.values.filter { it.owner == owner && !it.ended }.sortedBy { it.expiresAt }.dropLast(3).forEach { it.ended = true }
        val session = PlaySession(newId("ps"), owner, call.deviceId.ifEmpty { request.device_id }, user?.id, e, now.plus(settings.ticketLifetime))
        playSessions[session.id] = session
        return ticket(session)
    }

    fun renewTicket(call: RpcCall, request: RenewTicketRequest): PlaybackTicket {
        val session = ownSession(call, request.session_id)
        if (!entitled(session.userId, session.episode)) fail(Status.PERMISSION_DENIED, "episode is locked: a membership or an ad unlock is required")
        session.expiresAt = now.plus(settings.ticketLifetime)
        return ticket(session)
    }

    fun endSession(call: RpcCall, request: EndSessionRequest): Empty {
        playSessions[request.session_id]?.takeIf { it.heldBy(call) }?.ended = true
        return Empty()
    }

    fun mediaManifest(call: RpcCall, request: GetMediaManifestRequest): MediaManifest {
        val session = ownSession(call, request.session_id)
        checkArg(session.episode.id == request.episode_id) { "playback session is for another episode" }
        val e = session.episode
        return MediaManifest(asset_group_id = "ag-${e.id}", protocol = "mp4", drm_scheme = "", variants = variants(session),
            subtitles = listOf(SubtitleTrack(track_id = "${e.id}-en", locale = "en", format = "vtt",
                path_or_url = media.signedUrl("subtitles/${e.id}.vtt", session.id, session.expiresAt), is_default = false)))
    }

    fun reportPlaybackEvent(call: RpcCall, request: ReportPlaybackEventRequest): Empty {
        val session = playSessions[request.session_id]?.takeIf { it.heldBy(call) } ?: fail(Status.NOT_FOUND, "playback session not found")
        checkArg(Regex("^[a-z][a-z0-9_]{0,31}$").matches(request.event_type)) { "invalid event_type" }
        log("ReportPlaybackEvent", call, session.userId, request)
        return Empty()
    }

    // ---- analytics

    fun reportClick(call: RpcCall, request: ReportClickEventRequest) = analytics("ReportClickEvent", call, request.identity, request)
    fun reportPageView(call: RpcCall, request: ReportPageViewEventRequest) = analytics("ReportPageViewEvent", call, request.identity, request)
    fun reportSearch(call: RpcCall, request: ReportSearchEventRequest) = analytics("ReportSearchEvent", call, request.identity, request)

    private fun analytics(rpc: String, call: RpcCall, identity: AnalyticsIdentity?, request: Message<*, *>): Empty {
        val user = accounts.principal(call)?.user
        checkArg(identity != null) { "identity is required" }
        checkArg(identity!!.app_code == settings.appCode) { "unknown app_code" }
        if (user != null && identity.user_id.isNotEmpty() && identity.user_id != user.id) fail(Status.PERMISSION_DENIED, "identity does not match the caller")
        log(rpc, call, user?.id, request)
        return Empty()
    }

    private val analyticsBatches = HashMap<String, Pair<List<String>, com.drarovel.shortplay.api.v1.AnalyticsResponse>>()

    /**
     * The app's batched analytics upload. A batch is taken once per idempotency key: a replay with the same
     * events answers as before, the same key with other events is a CONFLICT; an empty or oversized batch or
     * one without its context is INVALID_ARGUMENT. Statuses travel in the response context, as the app reads them.
     */
    fun reportEvents(call: RpcCall, request: com.drarovel.shortplay.api.v1.AnalyticsRequest): com.drarovel.shortplay.api.v1.AnalyticsResponse {
        val user = accounts.principal(call)?.user
        val context = request.context
        fun answer(status: com.drarovel.shortplay.api.v1.ApiStatus, accepted: Int, message: String = "") =
            com.drarovel.shortplay.api.v1.AnalyticsResponse(
                accepted_count = accepted,
                context = com.drarovel.shortplay.api.v1.ResponseContext(
                    request_id = context?.request_id.orEmpty(), status = status, message = message, server_time_ms = now.toEpochMilli(),
                ),
            )
        if (context == null || request.events.isEmpty() || request.events.size > 20 || request.idempotency_key.isEmpty()) {
            return answer(com.drarovel.shortplay.api.v1.ApiStatus.API_STATUS_INVALID_ARGUMENT, 0, "a batch needs a context, an idempotency key and 1 to 20 events")
        }
        val ids = request.events.map { it.event_id }
        analyticsBatches[request.idempotency_key]?.let { (seen, response) ->
            return if (seen == ids) response else answer(com.drarovel.shortplay.api.v1.ApiStatus.API_STATUS_CONFLICT, 0, "idempotency_key was already used for other events")
        }
        request.events.forEach { log("ReportEvents", call, user?.id, it) }
        return answer(com.drarovel.shortplay.api.v1.ApiStatus.API_STATUS_SUCCESS, request.events.size).also {
            analyticsBatches[request.idempotency_key] = ids to it
        }
    }

    private fun log(rpc: String, call: RpcCall, userId: String?, event: Message<*, *>) {
        events += AnalyticsRecord(rpc, userId, call.deviceId, now, event)
    }

    // ---- ad wall

    fun checkAdWall(call: RpcCall, request: CheckAdWallRequest): CheckAdWallResponse {
        val user = adUser(call, request.app_code, request.user_id)
        val e = episode(request.episode_id)
        val s = series(e.seriesId)
        val grant = adGrants["${user.id}|${e.id}"]?.takeIf { it.isAfter(now) }
        val capped = completionsToday(user.id) >= settings.dailyAdCap
        val (required, reason, next) = when {
            s.isFree(e) -> Triple(false, "free_episode", "play")
            commerce.isPaidMember(user.id) -> Triple(false, "member", "play")
            s.paywall.unlockMode != "ad" -> Triple(false, "membership_required", "subscribe")
            grant != null -> Triple(false, "grant_valid", "play")
            capped -> Triple(true, "daily_cap_reached", "wait")
            else -> Triple(true, "ad_required", "watch_ad")
        }
        return CheckAdWallResponse(
            ad_required = required, reason_code = reason, series_id = s.id, episode_id = e.id, episode_no = e.no,
            ad_trigger_rule = "after_free_episodes", every_n_episodes = 1, free_episode_count = s.paywall.freeEpisodes,
            min_watch_duration_ms = MIN_WATCH_MS, ads_required = if (required) 1 else 0, ads_completed_for_gate = if (grant != null) 1 else 0,
            placement_code = PLACEMENT_CODE, ad_placement_id = PLACEMENT_ID, next_action = next, ad_unlocked = grant != null,
            ad_unlock_expires_at = grant,
        )
    }

    fun recordAdView(call: RpcCall, request: RecordAdViewRequest): AdViewRecord {
        val user = adUser(call, request.app_code, request.user_id)
        val eventKey = "${user.id}|${request.client_event_id}"
        if (request.client_event_id.isNotEmpty()) adViewByEvent[eventKey]?.let { return record(adViews.getValue(it)) }
        val e = episode(request.episode_id)
        val s = series(e.seriesId)
        if (s.isFree(e) || s.paywall.unlockMode != "ad") fail(Status.FAILED_PRECONDITION, "this episode is not unlocked by ads")
        if (completionsToday(user.id) >= settings.dailyAdCap) fail(Status.RESOURCE_EXHAUSTED, "daily ad limit reached")
        val view = AdView(newId("adv"), user.id, e, request.ad_placement_id.ifEmpty { PLACEMENT_ID }, now)
        adViews[view.id] = view
        if (request.client_event_id.isNotEmpty()) adViewByEvent[eventKey] = view.id
        return record(view)
    }

    fun completeAdView(call: RpcCall, request: CompleteAdViewRequest): AdViewRecord {
        val user = adUser(call, request.app_code, request.user_id)
        val view = adViews[request.view_id]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "ad view not found")
        if (view.status != "recorded") return record(view)
        view.durationMs = request.duration_ms
        if (request.duration_ms < MIN_WATCH_MS) {
            view.status = "rejected"
            view.rejectReason = "watched_too_short"
        } else {
            complete(view)
        }
        return record(view)
    }

    /**
     * The ad network's server-side confirmation of a watched rewarded ad: [userId] saw an ad for
     * [episodeId]. Opens the same unlock window as CompleteAdView. Returns false past the daily cap
     * or for an episode ads don't unlock.
     */
    fun rewardAd(userId: String, episodeId: String): Boolean {
        val user = accounts.user(userId)?.takeIf { it.status == "active" } ?: return false
        val e = catalog.episode(episodeId) ?: return false
        val s = series(e.seriesId)
        if (s.isFree(e) || s.paywall.unlockMode != "ad" || completionsToday(user.id) >= settings.dailyAdCap) return false
        val view = AdView(newId("adv"), user.id, e, PLACEMENT_ID, now)
        adViews[view.id] = view
        view.durationMs = MIN_WATCH_MS
        complete(view)
        return true
    }

    private fun complete(view: AdView) {
        view.completed = true
        view.status = "completed"
        adCompletions.getOrPut(view.userId) { ArrayList() } += now
        adGrants["${view.userId}|${view.episode.id}"] = now.plus(settings.adUnlockWindow)
    }

    private fun completionsToday(userId: String): Int {
        val today = now.atZone(ZoneOffset.UTC).toLocalDate()
        return adCompletions[userId].orEmpty().count { it.atZone(ZoneOffset.UTC).toLocalDate() == today }
    }

    private fun record(view: AdView) = AdViewRecord(
        view_id = view.id, user_id = view.userId, series_id = view.episode.seriesId, episode_id = view.episode.id,
        ad_placement_id = view.placementId, viewed_at = view.viewedAt.toString(), completed = view.completed,
        duration_ms = view.durationMs, status = view.status, reject_reason = view.rejectReason,
    )

    private fun adUser(call: RpcCall, appCode: String, userId: String): User {
        checkArg(appCode.isEmpty() || appCode == settings.appCode) { "unknown app_code" }
        val user = accounts.requireUser(call).user
        if (userId.isNotEmpty() && userId != user.id) fail(Status.PERMISSION_DENIED, "user_id does not match the caller")
        return user
    }

    // ---- helpers

    private fun entitled(userId: String?, e: Episode): Boolean {
        val s = series(e.seriesId)
        return s.isFree(e) || commerce.isPaidMember(userId) ||
            s.paywall.unlockMode == "ad" && userId != null && adGrants["$userId|${e.id}"]?.isAfter(now) == true
    }

    /** Who owns a playback session: the signed-in user, or else the device the call came from. */
    private fun owner(call: RpcCall, user: User?, deviceId: String, required: Boolean = true): String {
        if (user != null) return "user:${user.id}"
        val device = call.deviceId.ifEmpty { deviceId }
        if (device.isEmpty() && required) fail(Status.UNAUTHENTICATED, "missing authorization")
        return "device:$device"
    }

    /** Whether [call] may act on the session: its owner's, or the device's that opened it, whoever is signed in there now. */
    private fun PlaySession.heldBy(call: RpcCall): Boolean =
        owner == owner(call, accounts.principal(call)?.user, "", required = false) || device.isNotEmpty() && device == call.deviceId

    private fun ownSession(call: RpcCall, sessionId: String): PlaySession {
        val session = playSessions[sessionId]?.takeIf { !it.ended && it.heldBy(call) }
            ?: fail(Status.NOT_FOUND, "playback session not found")
        if (!session.expiresAt.isAfter(now)) fail(Status.NOT_FOUND, "playback session expired")
        return session
    }

    private fun ticket(session: PlaySession) = PlaybackTicket(
        session_id = session.id, series_id = session.episode.seriesId, episode_ref = session.episode.id, expires_at = session.expiresAt,
        slice_start_ms = 0, slice_end_ms = session.episode.durationMs.toLong(), variants = variants(session),
        mirrors = listOf(PlaybackMirror(source_id = "loopback-mirror", url = media.signedUrl("mirror/media/${session.episode.id}.mp4",
            session.id, session.expiresAt), priority = 2, health_status = "healthy")),
    )

    private fun variants(session: PlaySession) = listOf(PlaybackVariant(
        variant_id = "${session.episode.id}-180p", quality = "180p", bitrate_kbps = 8, width = 320, height = 180, codec = "avc1.42C01E",
        signed_url = media.signedUrl("media/${session.episode.id}.mp4", session.id, session.expiresAt),
    ))

    /** Runs [apply] once per (user, rpc, key): a replay returns the first reply; a key reused for another request fails. */
    @Suppress("UNCHECKED_CAST")
    private fun <R : Any> once(userId: String, rpc: String, key: String, request: Message<*, *>, apply: () -> R): R {
        checkArg(key.isNotBlank() && key.length <= 128) { "idempotency_key is required" }
        val slot = "$userId|$rpc|$key"
        replies[slot]?.let { (first, reply) ->
            if (first != request) fail(Status.FAILED_PRECONDITION, "idempotency_key was already used for a different request")
            return reply as R
        }
        return apply().also { replies[slot] = request to it }
    }

    private fun library(userId: String) = libraries.getOrPut(userId) { Library() }
    private fun series(id: String) = catalog.series(id) ?: fail(Status.NOT_FOUND, "series not found")
    private fun episode(id: String) = catalog.episode(id) ?: fail(Status.NOT_FOUND, "episode not found")
    private fun cover(s: Series) = media.coverUrl(s.id)
    private fun hit(s: Series) = catalog.hit(s, cover(s))
    private fun pageSize(requested: Int) = if (requested > 0) minOf(requested, Pager.MAX_PAGE) else Pager.DEFAULT_PAGE

    companion object {
        const val MIN_WATCH_MS = 15_000
        const val PLACEMENT_CODE = "episode_unlock"
        const val PLACEMENT_ID = "standin-rewarded-unlock"
    }
}
