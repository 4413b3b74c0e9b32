/*
 * Asks a gRPC gateway whether an episode is behind the ad wall and keeps the latest answer per
 * episode in an observable cache. query is the only path to the gateway: it sends the call through
 * ApiCalls and records the result. queryIfSignedIn adds a sign-in check to query, awaitGrant polls
 * it, and checkLabel reuses a fresh cached grant instead of calling again.
 */
package com.melvivo.play.feature.backend

import android.os.SystemClock
import com.squareup.wire.GrpcClient
import drama.CheckAdWallRequest
import drama.CheckAdWallResponse
import gateway.DramaAdWallGatewayClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import unnamed.AdWallGrant
import unnamed.JsonStrings
import unnamed.LoggedInCheck
import unnamed.Session

class AdWallApi(
    client: GrpcClient,
    private val apiCalls: ApiCalls,
    private val session: Session,
    private val isLoggedIn: LoggedInCheck,
    private val gatewayClient: DramaAdWallGatewayClient = client.create(DramaAdWallGatewayClient::class),
) {
    /**
     * Caps concurrent checkLabel runs at four; further callers suspend until a permit frees.
     */
    private val mutex = Semaphore(4)
    /**
     * Maps episode id to its last grant; each write swaps in a whole new map, so observers of
     * grantCacheState see consistent snapshots.
     */
    private val grantCache = MutableStateFlow<Map<String, AdWallGrant>>(emptyMap())
    val grantCacheState = grantCache.asStateFlow()

    /**
     * Polls every 2 seconds for up to 30 seconds until no ad is required and the reason is
     * grant_valid, returning false on timeout; the last wait shrinks to the time left, e.g. 29 000
     * ms elapsed gives a 1 000 ms wait. A signed-out user makes a query throw rather than return
     * false.
     */
    suspend fun awaitGrant(episodeId: String): Boolean {
        val deadline = SystemClock.elapsedRealtime() + 30_000
        var response = queryIfSignedIn(episodeId)
        while (response.ad_required || response.reason_code != "grant_valid") {
            val now = SystemClock.elapsedRealtime()
            if (now >= deadline) return false
            delay(minOf(2_000L, deadline - now))
            response = queryIfSignedIn(episodeId)
        }
        return true
    }

    suspend fun queryIfSignedIn(episodeId: String): CheckAdWallResponse {
        require(!episodeId.isBlank()) { "Episode id is blank." }
        val userId = session.userIdProvider.invoke()
        if (userId.isBlank()) throw signInRequired
        return query(episodeId)
    }

    suspend fun checkLabel(episodeId: String, force: Boolean) {
        mutex.withPermit {
            val userId = session.userIdProvider.invoke()
            val grant = grantCache.value[episodeId]
            if (!force && grant != null) {
                val now = System.currentTimeMillis()
                if (grant.userId == userId) {
                    val fetchedAt = grant.fetchedAtMillis
                    // Reuses the entry only if it is under 30 s old and the clock has not gone
                    // backwards: fetched at 10 000 and now 25 000 is reused, while now 9 000
                    // forces a query.
                    if (now >= fetchedAt && now - fetchedAt < 30_000) {
                        val expiresAt = grant.unlockExpiresAtMillis
                        // 缓存的结果不足 30 秒且解锁未过期时不再查询
                        if (expiresAt == null || expiresAt > now) return@withPermit
                    }
                }
            }
            query(episodeId)
        }
    }

    /**
     * 构造 JSON 请求体:
     * 带 user_id;未登录但有 user_id 时附加 account_type=guest。
     */
    fun buildRequestJson(episodeId: String, episodeNo: Int, seriesId: String): String {
        val userId = session.userIdProvider.invoke()
        val isGuest = !isLoggedIn.invoke() && userId.isNotBlank()
        return buildString {
            append("{")
            append("\"app_code\":").append(JsonStrings.quote("microdrama")).append(",")
            append("\"user_id\":").append(JsonStrings.quote(userId)).append(",")
            append("\"episode_id\":").append(JsonStrings.quote(episodeId)).append(",")
            append("\"series_id\":").append(JsonStrings.quote(seriesId)).append(",")
            // episode_no goes out as a bare JSON number; every string value passes through
            // JsonStrings.quote.
            append("\"episode_no\":").append(episodeNo)
            if (isGuest) append(",\"account_type\":\"guest\"")
            append("}")
        }
    }

    suspend fun query(episodeId: String): CheckAdWallResponse {
        require(!episodeId.isBlank()) { "Episode id is blank." }
        val userId = session.userIdProvider.invoke()
        val response = apiCalls.executeGuarded(
            call = gatewayClient.CheckAdWall(),
            request = CheckAdWallRequest(
                app_code = "microdrama",
                user_id = userId,
                episode_id = episodeId,
            ),
        )
        // Caches only if the user did not change during the call and the reply echoes the
        // requested episode, so a late reply cannot land under the wrong user or key.
        if (session.userIdProvider.invoke() == userId && response.episode_id == episodeId) {
            grantCache.update {
                it + (episodeId to AdWallGrant(
                    userId,
                    response.ad_required,
                    response.ad_unlock_expires_at?.toEpochMilli(),
                    System.currentTimeMillis(),
                ))
            }
        }
        return response
    }


    private companion object {
        val signInRequired = IllegalArgumentException("Sign in required to check the ad wall.")
    }
}
