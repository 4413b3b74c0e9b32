/*
 * Maps gateway responses and gRPC failures into the app's own models, pages and user-facing text.
 * The extension functions turn search hits, series summaries and episode summaries into history
 * entries and episode items. callWithFallback runs a call on the primary invoker and, for
 * permitted status codes, once more on the fallback invoker, passing the last failure through
 * rethrowMapped. paginateLocal slices an in-memory list into pages with "local:" tokens, while
 * buildPageInfo builds pagination from a server token. toUserMessage picks localized text from the
 * exception type, the status code and LocaleSettings.language.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.backend.model.ApiStatus
import com.melvivo.play.feature.backend.model.EpisodeAccess
import com.melvivo.play.i18n.AppLanguage
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcException
import com.squareup.wire.Message
import discovery.SearchHit
import drama.EpisodeSummary
import drama.SeriesSummary
import unnamed.EpisodeItem
import unnamed.HistoryEntry2
import unnamed.LocaleSettings
import unnamed.PageRequest
import unnamed.PageResult
import com.melvivo.play.feature.backend.Pagination

// gRPC status codes: 16 = UNAUTHENTICATED, 7 = PERMISSION_DENIED
val unauthenticatedCodes = setOf(16)
/**
 * A wider set that, when passed as allowedFallbackCodes, also lets PERMISSION_DENIED reach the
 * sign-in message check in callWithFallback.
 */
val authFailureCodes = setOf(16, 7)

fun SearchHit.toHistoryEntry(): HistoryEntry2 = HistoryEntry2(seriesId = series_id, title = title, coverUrl = cover_url, synopsis = synopsis_excerpt)

fun SeriesSummary.toHistoryEntry(): HistoryEntry2 = HistoryEntry2(seriesId = series_id, title = title, coverUrl = cover_url, synopsis = synopsis, totalEpisodes = total_episodes)

/**
 * Only a free preview maps to a known tier; every other episode is left UNSPECIFIED rather than
 * marked as paid.
 */
fun EpisodeSummary.toEpisodeItem(): EpisodeItem = EpisodeItem(id = episode_id, seriesId = series_id, sequence = episode_no, title = title, durationMs = duration_ms, accessTier = if (is_free_preview) EpisodeAccess.EPISODE_ACCESS_FREE else EpisodeAccess.EPISODE_ACCESS_UNSPECIFIED)

/**
 * UNAUTHENTICATED without the credential phrase becomes an ApiFailure with generic localized text;
 * credential errors and all other codes are rethrown unchanged so toUserMessage can still tell
 * them apart.
 */
fun GrpcException.rethrowMapped(): Nothing {
    if (grpcStatus.code == 16 && grpcMessage?.contains("invalid account or password") != true) {
        throw ApiFailure(ApiStatus.API_STATUS_UNAUTHENTICATED, if (LocaleSettings.language == AppLanguage.Chinese) "服务请求失败，请稍后重试。" else "Request failed. Please try again later.")
    }
    throw this
}

fun Exception.isLibraryRestricted(): Boolean {
    // Non-gRPC exceptions never count as library restrictions.
    val grpc = this as? GrpcException ?: return false
    return grpc.grpcStatus.code == 7 &&
        (grpc.grpcMessage ?: "").lowercase().contains("library")
}

fun GrpcException.isAuthorizationMissing(): Boolean {
    // A null message becomes empty, so it matches none of the phrases; lowercasing makes the match
    // case-insensitive.
    val message = (grpcMessage ?: "").lowercase()
    return message.contains("missing authorization") ||
        message.contains("authorization is required") ||
        message.contains("authorization header")
}

fun buildPageInfo(request: PageRequest, nextPageToken: String): Pagination {
    // A pageSize of zero or less falls back to 10; a non-blank server token is passed through
    // unchanged and sets hasMore.
    val pageSize = if (request.pageSize > 0) request.pageSize else 10
    val hasMore = nextPageToken.isNotBlank() || pageSize <= -1
    val nextToken = nextPageToken.ifBlank {
        if (hasMore) ((request.pageNumber.takeIf { it > 0 } ?: 1) + 1).toString() else ""
    }
    // The server gives no item count, so totalItems is -1.
    return Pagination(pageNumber = request.pageNumber, pageSize = pageSize, totalItems = -1L, hasMore = hasMore, nextPageToken = nextToken)
}

internal suspend fun <Request : Message<*, *>, Response : Message<*, *>> callWithFallback(
    primaryApi: ApiCalls,
    fallbackApi: ApiCalls,
    call: () -> GrpcCall<Request, Response>,
    request: Request,
    allowedFallbackCodes: Set<Int>
): Response = try {
    // call() is invoked again for the fallback because a Wire GrpcCall can be executed only once.
    primaryApi.executeGuarded(call(), request)
} catch (error: GrpcException) {
    // Codes outside the allowed set propagate raw, without rethrowMapped.
    if (error.grpcStatus.code !in allowedFallbackCodes) throw error
    // PERMISSION_DENIED only falls back when the message points to a missing or invalid sign-in.
    if (error.grpcStatus.code == 7) {
        val msg = (error.grpcMessage ?: "").lowercase()
        if (!error.isAuthorizationMissing() && !msg.contains("login required") && !msg.contains("not logged in") &&
            !msg.contains("unauthenticated") && !msg.contains("unauthorized")
        ) throw error
    }
    // With a single invoker there is nothing to retry, so the primary error is mapped and thrown.
    if (primaryApi === fallbackApi) error.rethrowMapped()
    try {
        fallbackApi.executeGuarded(call(), request)
    } catch (fallbackError: GrpcException) {
        // The primary error is discarded; only the fallback failure is mapped and thrown.
        fallbackError.rethrowMapped()
    }
}

fun paginateLocal(items: List<HistoryEntry2>, request: PageRequest): PageResult {
    val pageSize = if (request.pageSize > 0) request.pageSize else 10
    // Page numbers of zero or less are read as 1, but the returned pageInfo keeps the caller's raw
    // pageNumber.
    val pageNumber = request.pageNumber.takeIf { it > 0 } ?: 1
    val offset = (pageNumber - 1) * pageSize
    val pageItems = items.drop(offset).take(pageSize)
    // For 25 items and pageSize 10, page 2 gives offset 10 and 10 items; 20 < 25, so the token is
    // "local:3". Page 3 gives offset 20 and 5 items, and 25 < 25 is false, so no token.
    val hasMore = offset + pageItems.size < items.size
    val nextToken = if (hasMore) "local:${pageNumber + 1}" else ""
    return PageResult(
        items = pageItems,
        pageInfo = Pagination(
            pageNumber = request.pageNumber,
            pageSize = pageSize,
            totalItems = items.size.toLong(),
            nextPageToken = nextToken,
            hasMore = hasMore,
        ),
        sourceLabel = "",
    )
}

@Suppress("LongMethod")
fun Exception.toUserMessage(): String {
    val zh = LocaleSettings.language == AppLanguage.Chinese
    // ApiFailure is checked before GrpcException, so failures already mapped by rethrowMapped keep
    // their message.
    return when (this) {
        is ApiFailure -> {
            // Prefer the server-provided message; fall back to local strings
            val serverMsg = message?.takeIf { it.isNotBlank() }
            when {
                // A null or blank server message falls back to the generic local text.
                serverMsg == null -> if (zh) "请求失败" else "Request failed"
                // Messages with CJK characters are shown as-is outside the Chinese locale too
                !zh && serverMsg.any { it in '\u4e00'..'\u9fff' } -> serverMsg
                else -> serverMsg
            }
        }
        is GrpcException -> {
            when (grpcStatus.code) {
                16 -> when { // UNAUTHENTICATED
                    // This is the same phrase rethrowMapped exempts, which keeps a wrong password
                    // separate from an expired session.
                    grpcMessage?.contains("invalid account or password") == true ->
                        if (zh) "邮箱或密码不正确。" else "Incorrect email or password."
                    isAuthorizationMissing() ->
                        if (zh) "服务请求失败，请稍后重试。" else "Request failed. Please try again later."
                    else ->
                        if (zh) "登录已失效，请重新登录。" else "Session expired. Please sign in again."
                }
                7 -> when { // PERMISSION_DENIED
                    // Only PERMISSION_DENIED whose message mentions "library" asks the user to
                    // sign in.
                    isLibraryRestricted() ->
                        if (zh) "登录后查看收藏和观看历史" else "Sign in to see Favorites and History"
                    else ->
                        if (zh) "当前账号没有访问或播放权限。" else "This account doesn't have access or playback permission."
                }
                5 -> if (zh) "内容不存在或已下架。" else "This title is unavailable." // NOT_FOUND
                6 -> // ALREADY_EXISTS
                    if (grpcMessage?.contains("already exists") == true)
                        if (zh) "该邮箱已注册，请直接登录。" else "This email is already registered. Please sign in."
                    else
                        if (zh) "服务请求失败，请稍后重试。" else "Request failed. Please try again later."
                8 -> if (zh) "请求过于频繁，请稍后重试。" else "Too many requests. Please try again later." // RESOURCE_EXHAUSTED
                else -> if (zh) "服务请求失败，请稍后重试。" else "Request failed. Please try again later."
            }
        }
        is IllegalArgumentException -> message?.takeIf { it.isNotBlank() } ?: if (zh) "服务数据不完整。" else "Incomplete service data."
        else -> if (zh) "连接服务失败，请检查网络后重试。" else "Couldn't connect. Check your network and try again."
    }
}
