/*
 * Wraps a drama gateway gRPC client to load series, episode pages and playback data, caching
 * series and episode fields and keeping playback sessions open or closed. Every request goes
 * through invokeRpc, except progress and progressFor, which call caller directly. Two concurrent
 * maps hold shared state. playback fills the ticket per episode and the episode per session.
 * endSession clears both. progress only reports for sessions that playback registered. detail and
 * playback both call progressFor, which calls episodeOf, so a progress lookup can also read the
 * episode cache or fetch from the gateway.
 */
package com.melvivo.play.feature.backend

import cgzy.drama.app.v1.DramaAppGatewayClient

import com.melvivo.play.feature.backend.model.EpisodeAccess
import com.melvivo.play.feature.backend.model.MediaFormat
import com.squareup.wire.GrpcException
import com.squareup.wire.Message

import common.Empty

import drama.DramaMutateOk
import drama.EpisodeSummary
import drama.GetEpisodeRequest
import drama.GetPlaybackGateRequest
import drama.GetPlaybackProgressRequest
import drama.GetSeriesRequest
import drama.ListEpisodesRequest
import drama.ListEpisodesResponse
import drama.PlaybackGate
import drama.ProgressItem
import drama.ProgressReport
import drama.ReportPlaybackProgressBatchRequest
import drama.SeriesDetail

import java.net.URI
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import playback.AuthorizePlaybackRequest
import playback.EndSessionRequest
import playback.GetMediaManifestRequest
import playback.MediaManifest
import playback.PlaybackTicket
import playback.RenewTicketRequest

import unnamed.Action
import unnamed.Cache
import unnamed.EnabledCheck
import unnamed.EpisodeEntry
import unnamed.EpisodeProgress
import unnamed.EpisodesResult
import unnamed.PageCursor
import unnamed.PageRequest
import unnamed.PlaybackInfo
import unnamed.SeriesEntry
import unnamed.SessionInfo

class PlaybackApi(
    private val gatewayClient: DramaAppGatewayClient,
    private val caller: ApiCalls,
    private val sessionInfo: SessionInfo,
    private val enabledCheck: EnabledCheck,
    private val cache: Cache,
    private val fallbackCaller: ApiCalls,
) {
    /**
     * Holds the last ticket issued for each episode id. If an entry exists, playback renews that
     * session instead of authorizing a new one.
     */
    val ticketsByEpisode = ConcurrentHashMap<String, PlaybackTicket>()
    /**
     * Maps each open session id to the episode it plays. progress uses it to build reports, and
     * endSession uses it to recognise a session.
     */
    val episodeBySession = ConcurrentHashMap<String, EpisodeSummary>()

    /**
     * Uses the authenticated caller when an access token is present and fallbackCaller otherwise,
     * passing fallbackCaller and the unauthenticated codes along as well. The result is untyped,
     * and each call site casts it with `as`. A response of another type throws ClassCastException.
     */
    suspend fun invokeRpc(action: (DramaAppGatewayClient) -> com.squareup.wire.GrpcCall<*, *>, message: Message<*, *>): Any? =
        BackendUtils.callWithFallback(
            if (sessionInfo.accessToken().isNotBlank()) caller else fallbackCaller,
            fallbackCaller,
            { action(gatewayClient) },
            message,
            BackendUtils.unauthenticatedCodes,
        )

    suspend fun detail(seriesId: String): SeriesEntry {
        // A cached series skips the gateway entirely. Only a gateway result is checked for a
        // matching id and a positive episode count.
        val series =
            cache.seriesEntry(seriesId)?.series ?: run {
                val detail =
                    invokeRpc(
                        action = { client -> client.GetSeries() },
                        message =
                            GetSeriesRequest(
                                seriesId,
                                sessionInfo.locale(),
                            ),
                    ) as SeriesDetail
                val summary = requireNotNull(detail.summary) { "Series summary is missing." }
                // A summary whose id differs, or that reports zero episodes, fails with
                // IllegalArgumentException before anything is cached.
                require(summary.series_id == seriesId && summary.total_episodes > 0) {
                    "Series summary is incomplete."
                }
                BackendUtils.fromSeriesSummary(summary)
            }
        // An empty fallback means this is null when progress is disabled or nothing has been saved
        // for the series.
        val highestWatched = progressFor(seriesId, "")
        if (series.id.isNotBlank() && series.count > 0) {
            // Falls back to the episode already cached for the series, so missing progress does
            // not erase it. With neither, the entry stores episode_id "" and episode_number "0".
            val latest = highestWatched ?: cache.seriesEntry(series.id)?.episode
            cache.write(
                "drama",
                series.id,
                mapOf(
                    "drama_id" to series.id,
                    "title" to series.title,
                    "cover_url" to series.coverUrl,
                    "banner_url" to series.bannerUrl,
                    "summary" to series.summary,
                    "episode_count" to series.count.toString(),
                    "episode_id" to (latest?.id ?: ""),
                    "episode_number" to (latest?.number ?: 0).toString(),
                ),
            )
        }
        // The returned progress is the gateway value only and may be null even when the cache has
        // an episode.
        return SeriesEntry(series, highestWatched)
    }

    suspend fun endSession(sessionId: String) {
        if (sessionId.isBlank()) return

        // The remove happens inside the condition. When it finds an entry, short-circuiting skips
        // the ticket scan. A session unknown to both maps makes no call.
        val cached = episodeBySession.remove(sessionId) != null ||
            ticketsByEpisode.values.any { it.session_id == sessionId }
        if (!cached) return

        // Any failure of the EndSession call, including a failed cast, is swallowed, so the local
        // ticket cleanup below still runs.
        runCatching {
            invokeRpc(
                action = { client -> client.EndSession() },
                message = EndSessionRequest(sessionId),
            ) as Empty
        }

        // Drops every ticket tied to this session, whichever episode it was stored under.
        ticketsByEpisode.entries.removeIf { it.value.session_id == sessionId }
    }

    suspend fun episodeOf(episodeId: String): EpisodeSummary {
        cache.read("episode", episodeId)?.let {
            val cached = Cache.episodeFromFields(it)
            // A cached record with a different id is ignored, and the episode is fetched.
            if (cached != null && cached.id == episodeId) {
                // Rebuilds a summary from cached fields, clamping duration into Int range. For
                // example, 3,000,000,000 ms becomes 2,147,483,647 and a negative value becomes 0.
                // Only FREE access maps to is_free_preview.
                return EpisodeSummary(
                    cached.id,
                    cached.seriesId,
                    cached.number,
                    cached.title,
                    cached.durationMs.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
                    is_free_preview = cached.access == EpisodeAccess.EPISODE_ACCESS_FREE,
                )
            }
        }
        val episode =
            invokeRpc(
                action = { client -> client.GetEpisode() },
                message =
                    GetEpisodeRequest(
                        episodeId,
                        sessionInfo.locale(),
                    ),
            ) as EpisodeSummary
        require(episode.episode_id == episodeId) { "Episode id mismatch." }
        // Caching the fetched episode lets later episodeOf calls skip the gateway.
        cache.putEpisode(BackendUtils.fromEpisodeSummary(episode))
        return episode
    }

    suspend fun episodes(
        seriesId: String,
        page: PageRequest,
    ): EpisodesResult {
        // Zero or negative sizes default to 10, and the normalized size is part of the cache key
        // and the request.
        val size = if (page.size > 0) page.size else 10
        // Cached pages keep each episode's fields under an "<index>." key prefix.
        val cacheScope = "$seriesId|$size|${page.cursor}"
        // Rebuilds each item from its prefixed keys. For example, "0.title" becomes "title" for
        // item 0. Items that episodeFromFields rejects are dropped, and a page with no usable
        // items falls through to the gateway.
        cache.read("episodes", cacheScope)?.let { fields ->
            val count = fields["count"]?.toIntOrNull() ?: 0
            val items =
                (0 until count).mapNotNull { index ->
                    val prefix = "$index."
                    fields.filterKeys { key -> key.startsWith(prefix) }
                        .mapKeys { (key, _) -> key.substringAfter('.') }
                        .let { Cache.episodeFromFields(it) }
                }
            if (items.isNotEmpty()) {
                // Taking page_no, next_cursor and has_more from cache reproduces the cursor that
                // was saved with the page.
                return EpisodesResult(
                    items,
                    PageCursor(
                        fields["page_no"]?.toIntOrNull() ?: 1,
                        size,
                        -1L,
                        fields["next_cursor"] ?: "",
                        fields["has_more"] == "1",
                    ),
                )
            }
        }
        val response =
            invokeRpc(
                action = { client -> client.ListEpisodes() },
                message =
                    ListEpisodesRequest(
                        seriesId,
                        size,
                        page.cursor,
                        sessionInfo.locale(),
                    ),
            ) as ListEpisodesResponse
        // Every item must belong to the series and carry an id and a positive number. An empty
        // page passes this check.
        require(
            response.items.all {
                it.series_id == seriesId &&
                    it.episode_id.isNotBlank() &&
                    it.episode_no > 0
            },
        ) { "Episode page is incomplete." }
        val items = response.items.map(BackendUtils::fromEpisodeSummary)
        // Passes the defaulted size so the cursor matches the cache scope used above.
        val cursor = BackendUtils.buildPageInfo(page.copy(size = size), response.next_page_token)
        val result = EpisodesResult(items, cursor)
        // Only non-empty pages of a named series are cached. Each episode is also stored on its
        // own so episodeOf can find it.
        if (seriesId.isNotBlank() && items.isNotEmpty()) {
            val fields = linkedMapOf("count" to items.size.toString())
            fields["has_more"] = if (cursor.hasMore) "1" else "0"
            fields["next_cursor"] = cursor.nextCursor
            fields["page_no"] = cursor.pageNo.toString()
            items.forEachIndexed { index, episode ->
                cache.putEpisode(episode)
                Cache.episodeToFields(episode).forEach { (key, value) ->
                    fields["$index.$key"] = value
                }
            }
            cache.write("episodes", cacheScope, fields)
        }
        return result
    }

    suspend fun playback(episodeId: String): PlaybackInfo {
        // Loads the episode first so its series id can be checked against the gate and the ticket.
        val episode = episodeOf(episodeId)
        val gate =
            invokeRpc(
                action = { client -> client.GetPlaybackGate() },
                message = GetPlaybackGateRequest(episodeId),
            ) as PlaybackGate
        // A blank episode or series id on the gate is accepted. Only a conflicting value fails.
        require(gate.episode_id.isBlank() || gate.episode_id == episodeId) {
            "Playback gate episode mismatch."
        }
        // The episode's series id wins, and the gate's id fills it in only when the episode has
        // none.
        val episodeSeriesId = episode.series_id.ifBlank { gate.series_id }
        require(episodeSeriesId.isNotBlank()) { "Series id is missing." }
        require(gate.series_id.isBlank() || gate.series_id == episodeSeriesId) {
            "Playback gate series mismatch."
        }
        val playbackEpisode =
            if (episode.series_id.isBlank()) episode.copy(series_id = episodeSeriesId) else episode
        cache.putEpisode(BackendUtils.fromEpisodeSummary(playbackEpisode))
        // The `as` in the renew branch binds inside let. AuthorizePlayback runs only when no
        // ticket is stored for this episode.
        val ticket =
            ticketsByEpisode[episodeId]?.let { existing ->
                invokeRpc(
                    action = { client -> client.RenewTicket() },
                    message = RenewTicketRequest(existing.session_id),
                ) as PlaybackTicket
            } ?: invokeRpc(
                action = { client -> client.AuthorizePlayback() },
                message =
                    AuthorizePlaybackRequest(
                        episodeId,
                        sessionInfo.deviceId,
                        sessionInfo.clientRightsRef,
                    ),
            ) as PlaybackTicket
        require(ticket.session_id.isNotBlank()) { "Playback session is invalid." }
        // Both maps are written before the checks inside try. This way the catch block's
        // endSession recognises the session and actually ends it.
        ticketsByEpisode.put(episodeId, ticket)
        episodeBySession.put(ticket.session_id, playbackEpisode)

        try {
            require(ticket.series_id.isBlank() || ticket.series_id == episodeSeriesId) {
                "Playback ticket series mismatch."
            }
            require(ticket.episode_ref.isBlank() || ticket.episode_ref == episodeId) {
                "Playback ticket episode mismatch."
            }
            val manifest =
                invokeRpc(
                    action = { client -> client.GetMediaManifest() },
                    message =
                        GetMediaManifestRequest(
                            episodeId,
                            ticket.session_id,
                        ),
                ) as MediaManifest
            // Only manifests with a blank or "none" DRM scheme are playable. Any other scheme
            // aborts and ends the session.
            require(manifest.drm_scheme.isBlank() || manifest.drm_scheme.equals("none", ignoreCase = true)) {
                "This media manifest requires DRM, but no license URL is available."
            }
            // Variants on the ticket take precedence, and the manifest's list is used only when
            // the ticket has none.
            val variants = ticket.variants.ifEmpty { manifest.variants }
            // The first variant with a signed URL wins. Otherwise the mirror with the lowest
            // priority value that has a URL is used.
            val mediaUrl =
                variants
                    .filter { it.signed_url.isNotBlank() }
                    .firstOrNull()
                    ?.signed_url
                    ?: ticket.mirrors
                        .sortedBy { it.priority }
                        .firstOrNull { it.url.isNotBlank() }
                        ?.url
            if (mediaUrl == null || mediaUrl.isBlank()) {
                throw IllegalArgumentException("Playback ticket has no media URL.")
            }
            val mediaFormat =
                when (manifest.protocol.lowercase(Locale.ROOT)) {
                    "hls", "m3u8" -> MediaFormat.MEDIA_FORMAT_HLS
                    "mp4", "http", "progressive" -> MediaFormat.MEDIA_FORMAT_MP4
                    "" ->
                        if (URI(mediaUrl).path.orEmpty().endsWith(".m3u8", ignoreCase = true)) {
                            MediaFormat.MEDIA_FORMAT_HLS
                        } else {
                            MediaFormat.MEDIA_FORMAT_MP4
                        }

                    else -> throw IllegalArgumentException(
                        "Unsupported playback protocol: ${manifest.protocol}",
                    )
                }
            // A missing expiry becomes 0 and therefore fails the expiry check below.
            val expiresAtMs = ticket.expires_at?.toEpochMilli() ?: 0L
            require(expiresAtMs > System.currentTimeMillis()) { "Playback ticket has expired." }
            require(ticket.slice_start_ms >= 0L) { "Playback slice start is invalid." }
            // An end that does not lie after the start becomes 0. For example, start 5000 with end
            // 3000 gives 0.
            val sliceEndMs = ticket.slice_end_ms.takeIf { it > ticket.slice_start_ms } ?: 0L
            // The stored position is applied only when saved progress points at this same episode.
            // Otherwise playback starts at 0.
            val progress = progressFor(episodeSeriesId, "")
            // The key is a 64-character lowercase hex SHA-256 of URL, slice start and slice end.
            // It changes whenever any of the three changes.
            val cacheKey =
                MessageDigest.getInstance("SHA-256")
                    .digest(
                        "$mediaUrl|${ticket.slice_start_ms}|$sliceEndMs".toByteArray(
                            Charsets.UTF_8,
                        ),
                    )
                    .joinToString(separator = "") { byte -> "%02x".format(byte) }
            val base = BackendUtils.fromEpisodeSummary(playbackEpisode)
            // The episode is reported with GRANTED access and an empty fifth field, whatever
            // access the cached record had.
            return PlaybackInfo(
                episode =
                    EpisodeEntry(
                        base.id,
                        base.seriesId,
                        base.number,
                        base.title,
                        "",
                        base.durationMs,
                        EpisodeAccess.EPISODE_ACCESS_GRANTED,
                    ),
                mediaUrl = mediaUrl,
                format = mediaFormat,
                cacheKey = cacheKey,
                expiresAt = expiresAtMs,
                position = progress?.takeIf { it.id == episodeId }?.position ?: 0L,
                cacheRef = ticket.session_id,
                sliceStartMs = ticket.slice_start_ms,
                sliceEndMs = sliceEndMs,
            )
        } catch (error: Exception) {
            // Releases the freshly authorized session before the failure propagates.
            withContext(NonCancellable) { endSession(ticket.session_id) }
            // Since endSession swallows its own RPC failure, the error that propagates is the
            // original one.
            throw error
        }
    }

    suspend fun progress(
        sessionId: String,
        startMs: Long,
        positionMs: Long,
        durationMs: Long,
    ) {
        // Reports for sessions not opened by playback, or already ended, are silently skipped.
        val episode = episodeBySession[sessionId] ?: return
        // Uses caller directly, so there is no fallback caller. Each report gets a fresh random
        // UUID, and the position is clamped into Int range.
        val result =
            caller.execute(
                gatewayClient.ReportPlaybackProgressBatch(),
                ReportPlaybackProgressBatchRequest(
                    listOf(
                        ProgressReport(
                            episode.series_id,
                            episode.episode_id,
                            positionMs.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
                        ),
                    ),
                    UUID.randomUUID().toString(),
                ),
            ) as DramaMutateOk
        // A response with ok false throws IllegalStateException.
        check(result.ok)
    }

    suspend fun progressFor(
        seriesId: String,
        fallbackEpisode: String,
    ): EpisodeProgress? {
        // When the check is off, no progress is requested and null is returned.
        if (!enabledCheck.invoke()) return null

        val progress =
            try {
                caller.execute(
                    gatewayClient.GetPlaybackProgress(),
                    GetPlaybackProgressRequest(seriesId),
                ) as ProgressItem
            } catch (error: GrpcException) {
                // Status 5 (NOT_FOUND) means no progress has been saved yet.
                if (error.grpcStatus.code != 5) throw error
                null
            }
        // Uses the saved episode id, then the fallback id, and returns null when both are blank.
        val episodeId = progress?.episode_id?.takeIf(String::isNotBlank) ?: fallbackEpisode.takeIf(String::isNotBlank) ?: return null
        // May hit the cache or call GetEpisode, and any failure there propagates.
        val episode = episodeOf(episodeId)
        require(episode.episode_id == episodeId) { "Progress episode mismatch." }
        // An episode without a series id is accepted, but one from another series fails.
        require(episode.series_id.isBlank() || episode.series_id == seriesId) {
            "Progress series mismatch."
        }
        // Without saved progress, for example when only the fallback id was used, position and
        // updatedAt are both 0.
        return EpisodeProgress(
            id = episodeId,
            number = episode.episode_no,
            position = progress?.position_ms?.toLong() ?: 0L,
            duration = episode.duration_ms.toLong(),
            updatedAt = progress?.updated_at?.toEpochMilli() ?: 0L,
        )
    }

}
