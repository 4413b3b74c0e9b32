// Stand-in of the app's backend: the gRPC gateway the app's Wire clients talk to
// (cgzy.drama.app.v1.* and gateway.*), on 127.0.0.1 over plaintext HTTP/2 (h2c), with the
// media, cover images, the OAuth sign-in page (or on a TLS server of its own, given a certificate)
// and the ad network's reward callback on a second, plain HTTP server on loopback. State lives in memory; the catalog comes from catalog.json and
// the episode clips from media/ beside this file (30-second 320x180 H.264 clips at 10 frames a second, one colour per
// series, made on this machine with Debian's ffmpeg from its built-in colour source).
//
// Start: mvn -q test-compile exec:java -Dexec.mainClass=standin.gateway.GatewayServerKt
// (ports gateway.port and gateway.mediaPort, default 8480 and 8481). Tests: GatewayServer() on
// free ports, then baseUrl / mediaBaseUrl, the test hooks below, and close().
package standin.gateway

import com.squareup.wire.ProtoAdapter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import org.json.JSONObject

class Settings(
    val appCode: String,
    val accessTokenLifetime: Duration,
    val refreshTokenLifetime: Duration,
    val ticketLifetime: Duration,
    val adUnlockWindow: Duration,
    val dailyAdCap: Int,
    val maxFailedLogins: Int,
    val redirectUris: Set<String>,
    val clock: Clock,
)

/** What the interceptor read from one call's headers. */
class RpcCall(val authorization: String?, val deviceId: String, val appCode: String)

class GatewayServer(
    port: Int = 0,
    mediaPort: Int = 0,
    accessTokenLifetime: Duration = Duration.ofHours(1),
    refreshTokenLifetime: Duration = Duration.ofDays(30),
    ticketLifetime: Duration = Duration.ofMinutes(10),
    adUnlockWindow: Duration = Duration.ofHours(24),
    dailyAdCap: Int = 20,
    maxFailedLogins: Int = 5,
    redirectUris: Set<String> = setOf("sampleapp://oauth/callback"),
    dataDir: File = File(System.getProperty("gateway.dir", "stubs/gateway")),
    clock: Clock = Clock.systemUTC(),
    oauthTls: HttpsConfigurator? = null,
) : AutoCloseable {
    val settings = Settings("microdrama", accessTokenLifetime, refreshTokenLifetime, ticketLifetime, adUnlockWindow, dailyAdCap,
        maxFailedLogins, redirectUris, clock)
    /** One lock for all state: every RPC and every HTTP request that reads or writes state runs under it. */
    private val lock = Any()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), mediaPort), 0)
    private val httpExecutor = Executors.newCachedThreadPool()
    /** The OAuth sign-in page over TLS, as a provider serves it, when [oauthTls] is given. */
    private val oauthServer = oauthTls?.let { HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply { httpsConfigurator = it } }

    /** The gRPC base URL for GrpcClient.Builder().baseUrl(...). */
    val baseUrl: String get() = "http://127.0.0.1:${grpc.port}/"
    /** Where clips, subtitles, covers, the OAuth sign-in page and the ad reward callback are served. */
    val mediaBaseUrl: String get() = "http://127.0.0.1:${http.address.port}/"
    /** Where the OAuth sign-in page is served: its TLS server, or else the media server. */
    val oauthBaseUrl: String get() = oauthServer?.let { "https://127.0.0.1:${it.address.port}/" } ?: mediaBaseUrl

    val catalog = Catalog(File(dataDir, "catalog.json"))
    private val mediaDir = File(dataDir, "media")
    private val signer = UrlSigner { mediaBaseUrl }
    private val accounts = Accounts(settings) { oauthBaseUrl }
    private val commerceApi = Commerce(settings, catalog, accounts)
    private val dramaApi = Drama(settings, catalog, accounts, commerceApi, signer)
    private val notificationApi = Notifications(settings, accounts)
    private val covers = ConcurrentHashMap<String, ByteArray>()
    private val grpc: Server

    init {
        catalog.series.forEach { require(File(mediaDir, it.clip).isFile) { "missing clip ${it.clip} in $mediaDir" } }
        http.createContext("/covers/") { exchange -> respond(exchange) { cover(exchange) } }
        http.createContext("/media/") { exchange -> respond(exchange) { clip(exchange, "/media/") } }
        http.createContext("/mirror/media/") { exchange -> respond(exchange) { clip(exchange, "/mirror/media/") } }
        http.createContext("/subtitles/") { exchange -> respond(exchange) { subtitles(exchange) } }
        http.createContext("/oauth/") { exchange -> respond(exchange) { oauth(exchange) } }
        http.createContext("/ads/ssv") { exchange -> respond(exchange) { adReward(exchange) } }
        http.createContext("/attribution/") { exchange ->
            respond(exchange, setOf("POST")) {
                val body = JSONObject(exchange.requestBody.readBytes().decodeToString().ifEmpty { "{}" })
                HttpReply(200, attribution.handle(exchange.requestURI.path.removePrefix("/attribution/"), body).toString().toByteArray())
            }
        }
        http.executor = httpExecutor
        http.start()
        oauthServer?.apply {
            createContext("/oauth/") { exchange -> respond(exchange) { oauth(exchange) } }
            executor = httpExecutor
            start()
        }
        grpc = NettyServerBuilder.forAddress(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
            .intercept(HeaderInterceptor)
            .apply { services().forEach { addService(it) } }
            .build()
            .start()
    }

    // ---- test hooks

    /** Gives a user a paid membership until [until], or ends it when [until] is null. Nothing else ever makes one paid. */
    fun setPaidMembership(userId: String, level: String = "vip", until: Instant?) = synchronized(lock) { commerceApi.setPaidMembership(userId, level, until) }

    /** Plays the store: [purchaseToken] for [storeProductId] is paid, so VerifyGooglePlayPurchase may grant it. */
    fun confirmStorePurchase(purchaseToken: String, storeProductId: String) = synchronized(lock) { commerceApi.confirmStorePurchase(purchaseToken, storeProductId) }

    /** Plays the ad network's reward callback: [userId] watched an ad for [episodeId]. */
    fun rewardAd(userId: String, episodeId: String): Boolean = synchronized(lock) { dramaApi.rewardAd(userId, episodeId) }

    /** The attribution backend that the app's attribution SDK reports to. */
    val attribution = Attribution()

    /** Every analytics and playback event received so far, oldest first. */
    fun analyticsLog(): List<AnalyticsRecord> = synchronized(lock) { dramaApi.analyticsLog }

    /** The episode of every playback session opened so far, oldest first. */
    fun playbackSessions(): List<String> = synchronized(lock) { dramaApi.sessionEpisodes }

    /** The user id of a registered account, by email or phone. */
    fun userIdOf(account: String): String? = synchronized(lock) { accounts.userIdOf(account) }

    override fun close() {
        grpc.shutdownNow()
        grpc.awaitTermination(5, TimeUnit.SECONDS)
        http.stop(0)
        oauthServer?.stop(0)
        httpExecutor.shutdownNow()
    }

    // ---- gRPC services

    private fun services(): List<ServerServiceDefinition> = listOf(
        service("cgzy.drama.app.v1.DramaAppGateway") {
            rpc("ListCategories", drama.ListCategoriesRequest.ADAPTER, drama.ListCategoriesResponse.ADAPTER, dramaApi::listCategories)
            rpc("ListSeries", drama.ListSeriesRequest.ADAPTER, drama.ListSeriesResponse.ADAPTER, dramaApi::listSeries)
            rpc("ListSeriesByCategory", drama.ListSeriesByCategoryRequest.ADAPTER, drama.ListSeriesResponse.ADAPTER, dramaApi::listSeriesByCategory)
            rpc("GetSeries", drama.GetSeriesRequest.ADAPTER, drama.SeriesDetail.ADAPTER, dramaApi::getSeries)
            rpc("ListEpisodes", drama.ListEpisodesRequest.ADAPTER, drama.ListEpisodesResponse.ADAPTER, dramaApi::listEpisodes)
            rpc("GetEpisode", drama.GetEpisodeRequest.ADAPTER, drama.EpisodeSummary.ADAPTER, dramaApi::getEpisode)
            rpc("ResolveFeedEpisodes", drama.ResolveFeedEpisodesRequest.ADAPTER, drama.ResolveFeedEpisodesResponse.ADAPTER, dramaApi::resolveFeedEpisodes)
            rpc("GetPlaybackGate", drama.GetPlaybackGateRequest.ADAPTER, drama.PlaybackGate.ADAPTER, dramaApi::getPlaybackGate)
            rpc("ListHistory", drama.ListHistoryRequest.ADAPTER, drama.ListHistoryResponse.ADAPTER, dramaApi::listHistory)
            rpc("ClearHistory", drama.ClearHistoryRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::clearHistory)
            rpc("DeleteHistoryItems", drama.DeleteHistoryItemsRequest.ADAPTER, drama.DramaMutateOk.ADAPTER, dramaApi::deleteHistoryItems)
            rpc("ReportPlaybackProgressBatch", drama.ReportPlaybackProgressBatchRequest.ADAPTER, drama.DramaMutateOk.ADAPTER, dramaApi::reportProgress)
            rpc("GetPlaybackProgress", drama.GetPlaybackProgressRequest.ADAPTER, drama.ProgressItem.ADAPTER, dramaApi::getProgress)
            rpc("ListFavorites", drama.ListFavoritesRequest.ADAPTER, drama.ListFavoritesResponse.ADAPTER, dramaApi::listFavorites)
            rpc("AddFavorite", drama.AddFavoriteRequest.ADAPTER, drama.DramaMutateOk.ADAPTER, dramaApi::addFavorite)
            rpc("RemoveFavorite", drama.RemoveFavoriteRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::removeFavorite)
            rpc("GetHomeFeed", discovery.GetHomeFeedRequest.ADAPTER, discovery.GetHomeFeedResponse.ADAPTER, dramaApi::getHomeFeed)
            rpc("ListRankBoard", discovery.ListRankBoardRequest.ADAPTER, discovery.ListRankBoardResponse.ADAPTER, dramaApi::listRankBoard)
            rpc("ListBrowseCategories", discovery.ListBrowseCategoriesRequest.ADAPTER, discovery.ListBrowseCategoriesResponse.ADAPTER, dramaApi::listBrowseCategories)
            rpc("GetRecommendations", discovery.GetRecommendationsRequest.ADAPTER, discovery.GetRecommendationsResponse.ADAPTER, dramaApi::getRecommendations)
            rpc("GetSwipeCandidates", discovery.GetSwipeCandidatesRequest.ADAPTER, discovery.GetSwipeCandidatesResponse.ADAPTER, dramaApi::getSwipeCandidates)
            rpc("Search", discovery.SearchRequest.ADAPTER, discovery.SearchResponse.ADAPTER, dramaApi::search)
            rpc("GetMediaManifest", playback.GetMediaManifestRequest.ADAPTER, playback.MediaManifest.ADAPTER, dramaApi::mediaManifest)
            rpc("AuthorizePlayback", playback.AuthorizePlaybackRequest.ADAPTER, playback.PlaybackTicket.ADAPTER, dramaApi::authorizePlayback)
            rpc("RenewTicket", playback.RenewTicketRequest.ADAPTER, playback.PlaybackTicket.ADAPTER, dramaApi::renewTicket)
            rpc("EndSession", playback.EndSessionRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::endSession)
            rpc("ReportPlaybackEvent", playback.ReportPlaybackEventRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::reportPlaybackEvent)
            rpc("ReportPageViewEvent", analytics.ReportPageViewEventRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::reportPageView)
            rpc("ReportClickEvent", analytics.ReportClickEventRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::reportClick)
            rpc("ReportSearchEvent", analytics.ReportSearchEventRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::reportSearch)
        },
        service("cgzy.drama.app.v1.DramaAppAnalyticsGateway") {
            rpc("ReportClickEvent", analytics.ReportClickEventRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::reportClick)
            rpc("ReportPageViewEvent", analytics.ReportPageViewEventRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::reportPageView)
            rpc("ReportSearchEvent", analytics.ReportSearchEventRequest.ADAPTER, common.Empty.ADAPTER, dramaApi::reportSearch)
        },
        service("cgzy.drama.app.v1.DramaAppAuthCoreGateway") {
            rpc("Login", identity.LoginRequest.ADAPTER, identity.TokenResponse.ADAPTER, accounts::login)
            rpc("Register", identity.RegisterRequest.ADAPTER, identity.TokenResponse.ADAPTER, accounts::register)
            rpc("StartOAuth", identity.StartOAuthRequest.ADAPTER, identity.StartOAuthResponse.ADAPTER, accounts::startOAuth)
            rpc("ExchangeOAuthCode", identity.ExchangeOAuthCodeRequest.ADAPTER, identity.TokenResponse.ADAPTER, accounts::exchangeOAuthCode)
            rpc("Logout", identity.LogoutRequest.ADAPTER, common.Empty.ADAPTER, accounts::logout)
            rpc("DeleteAccount", identity.DeleteAccountRequest.ADAPTER, identity.AccountDeletionAccepted.ADAPTER, accounts::deleteAccount)
        },
        service("cgzy.drama.app.v1.DramaAppSessionGateway") {
            rpc("RefreshToken", identity.RefreshTokenRequest.ADAPTER, identity.TokenResponse.ADAPTER, accounts::refreshToken)
        },
        service("cgzy.drama.app.v1.DramaAppProfileGateway") {
            rpc("GetProfile", identity.GetProfileRequest.ADAPTER, identity.UserInfo.ADAPTER, accounts::getProfile)
            rpc("UpdateProfile", identity.UpdateProfileRequest.ADAPTER, identity.UserInfo.ADAPTER, accounts::updateProfile)
        },
        service("cgzy.drama.app.v1.DramaAppRiskGateway") {
            rpc("ReportClientRiskEvent", identity.ReportClientRiskEventRequest.ADAPTER, identity.ClientRiskEvent.ADAPTER, accounts::reportClientRiskEvent)
        },
        service("cgzy.drama.app.v1.DramaAppCommerceGateway") {
            rpc("PrepareGooglePlayPurchase", commerce.GooglePlayPurchasePrepareRequest.ADAPTER, commerce.GooglePlayPurchasePrepareResponse.ADAPTER, commerceApi::prepare)
            rpc("VerifyGooglePlayPurchase", commerce.GooglePlayPurchaseVerifyRequest.ADAPTER, commerce.GooglePlayPurchaseVerifyResponse.ADAPTER, commerceApi::verify)
            rpc("QueryGooglePlayPurchase", commerce.GooglePlayPurchaseQueryRequest.ADAPTER, commerce.GooglePlayPurchaseQueryResponse.ADAPTER, commerceApi::query)
            rpc("RestoreGooglePlayPurchases", commerce.GooglePlayPurchaseRestoreRequest.ADAPTER, commerce.GooglePlayPurchaseRestoreResponse.ADAPTER, commerceApi::restore)
        },
        service("cgzy.drama.app.v1.DramaAppNotificationGateway") {
            rpc("GetPreferences", notifications.GetPreferencesRequest.ADAPTER, notifications.NotificationPreferences.ADAPTER, notificationApi::getPreferences)
            rpc("UpdatePreferences", notifications.UpdatePreferencesRequest.ADAPTER, notifications.NotificationPreferences.ADAPTER, notificationApi::updatePreferences)
            rpc("RegisterDevice", notifications.RegisterDeviceRequest.ADAPTER, notifications.DeviceRegistration.ADAPTER, notificationApi::registerDevice)
            rpc("UnregisterDevice", notifications.UnregisterDeviceRequest.ADAPTER, notifications.UnregisterDeviceResponse.ADAPTER, notificationApi::unregisterDevice)
            rpc("ReportOpened", notifications.ReportOpenedRequest.ADAPTER, notifications.ReportOpenedResponse.ADAPTER, notificationApi::reportOpened)
        },
        service("com.drarovel.shortplay.api.v1.AnalyticsService") {
            rpc("ReportEvents", com.drarovel.shortplay.api.v1.AnalyticsRequest.ADAPTER, com.drarovel.shortplay.api.v1.AnalyticsResponse.ADAPTER, dramaApi::reportEvents)
        },
        service("gateway.IdentityGateway") {
            rpc("IssueGuestSession", identity.IssueGuestSessionRequest.ADAPTER, identity.TokenResponse.ADAPTER, accounts::issueGuestSession)
        },
        service("gateway.CommerceGateway") {
            rpc("GetOrder", gateway.GetOrderRequest.ADAPTER, commerce.CommerceOrder.ADAPTER, commerceApi::getOrder)
            rpc("GetMembershipMatrix", commerce.GetMembershipMatrixRequest.ADAPTER, commerce.MembershipMatrix.ADAPTER, commerceApi::matrix)
            rpc("ListMembershipBenefits", commerce.ListMembershipBenefitsRequest.ADAPTER, commerce.ListMembershipBenefitsResponse.ADAPTER, commerceApi::benefits)
            rpc("ListMembershipLevels", commerce.ListMembershipLevelsRequest.ADAPTER, commerce.ListMembershipLevelsResponse.ADAPTER, commerceApi::levels)
            rpc("ListMembershipProductVersions", commerce.ListMembershipProductVersionsRequest.ADAPTER, commerce.ListMembershipProductVersionsResponse.ADAPTER, commerceApi::productVersions)
            rpc("GetMembershipAccessProfile", commerce.GetMembershipAccessProfileRequest.ADAPTER, commerce.MembershipAccessProfile.ADAPTER, commerceApi::accessProfile)
        },
        service("gateway.DramaAdWallGateway") {
            rpc("CheckAdWall", drama.CheckAdWallRequest.ADAPTER, drama.CheckAdWallResponse.ADAPTER, dramaApi::checkAdWall)
            rpc("RecordAdView", drama.RecordAdViewRequest.ADAPTER, drama.AdViewRecord.ADAPTER, dramaApi::recordAdView)
            rpc("CompleteAdView", drama.CompleteAdViewRequest.ADAPTER, drama.AdViewRecord.ADAPTER, dramaApi::completeAdView)
        },
    )

    private fun service(name: String, body: ServiceBuilder.() -> Unit) = ServiceBuilder(name).apply(body).builder.build()

    private inner class ServiceBuilder(private val name: String) {
        val builder: ServerServiceDefinition.Builder = ServerServiceDefinition.builder(name)

        fun <Q : Any, R : Any> rpc(method: String, request: ProtoAdapter<Q>, response: ProtoAdapter<R>, handler: (RpcCall, Q) -> R) {
            val descriptor = MethodDescriptor.newBuilder(WireMarshaller(request), WireMarshaller(response))
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(name, method))
                .build()
            builder.addMethod(descriptor, ServerCalls.asyncUnaryCall { message: Q, observer: StreamObserver<R> ->
                val call = RpcCall(AUTHORIZATION.get(), DEVICE_ID.get().orEmpty(), APP_CODE.get().orEmpty())
                try {
                    if (call.appCode.isNotEmpty() && call.appCode != settings.appCode) fail(Status.INVALID_ARGUMENT, "unknown app code")
                    val reply = synchronized(lock) { handler(call, message) }
                    observer.onNext(reply)
                    observer.onCompleted()
                } catch (error: StatusRuntimeException) {
                    observer.onError(error)
                } catch (error: Exception) {
                    System.err.println("gateway stand-in: $name/$method failed: $error")
                    observer.onError(Status.INTERNAL.withDescription("internal error").asRuntimeException())
                }
            })
        }
    }

    private class WireMarshaller<T : Any>(private val adapter: ProtoAdapter<T>) : MethodDescriptor.Marshaller<T> {
        override fun stream(value: T): InputStream = ByteArrayInputStream(adapter.encode(value))
        override fun parse(stream: InputStream): T = adapter.decode(stream.readBytes())
    }

    /** Copies the headers the gateway reads into the call's Context. */
    private object HeaderInterceptor : ServerInterceptor {
        private val authorization = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)
        private val deviceId = Metadata.Key.of("x-device-id", Metadata.ASCII_STRING_MARSHALLER)
        private val appCode = Metadata.Key.of("x-app-code", Metadata.ASCII_STRING_MARSHALLER)

        override fun <Q, R> interceptCall(call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>): ServerCall.Listener<Q> {
            val context = Context.current().withValues(
                AUTHORIZATION, headers.get(authorization), DEVICE_ID, headers.get(deviceId), APP_CODE, headers.get(appCode),
            )
            return Contexts.interceptCall(context, call, headers, next)
        }
    }

    // ---- HTTP: covers, clips, subtitles, OAuth sign-in, ad rewards

    private class HttpReply(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "text/plain; charset=utf-8", val headers: Map<String, String> = emptyMap())

    private fun respond(exchange: HttpExchange, methods: Set<String> = setOf("GET", "HEAD"), handler: () -> HttpReply) {
        exchange.use {
            val reply = try {
                if (exchange.requestMethod !in methods) HttpReply(405, "method not allowed\n".toByteArray()) else handler()
            } catch (error: Exception) {
                HttpReply(500, "internal error\n".toByteArray())
            }
            exchange.responseHeaders.add("Content-Type", reply.type)
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            val head = exchange.requestMethod == "HEAD"
            exchange.sendResponseHeaders(reply.status, if (head || reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (!head && reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
        }
    }

    private fun cover(exchange: HttpExchange): HttpReply {
        val id = exchange.requestURI.path.removePrefix("/covers/").removeSuffix(".png")
        val series = catalog.series(id) ?: return HttpReply(404, "no such cover\n".toByteArray())
        val png = covers.getOrPut(id) {
            val image = BufferedImage(COVER_WIDTH, COVER_HEIGHT, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = series.color; fillRect(0, 0, COVER_WIDTH, COVER_HEIGHT); dispose() }
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
        return HttpReply(200, png, "image/png", mapOf("Cache-Control" to "public, max-age=86400"))
    }

    private fun clip(exchange: HttpExchange, prefix: String): HttpReply {
        val path = exchange.requestURI.path.removePrefix("/")
        if (!signer.verify(path, query(exchange), settings.clock.instant())) return HttpReply(403, "link expired or invalid\n".toByteArray())
        val episode = catalog.episode(exchange.requestURI.path.removePrefix(prefix).removeSuffix(".mp4"))
            ?: return HttpReply(404, "no such episode\n".toByteArray())
        val bytes = File(mediaDir, catalog.series(episode.seriesId)!!.clip).readBytes()
        val range = exchange.requestHeaders.getFirst("Range")?.let { parseRange(it, bytes.size) }
            ?: return HttpReply(200, bytes, "video/mp4", mapOf("Accept-Ranges" to "bytes"))
        if (range.first > range.last) return HttpReply(416, headers = mapOf("Content-Range" to "bytes */${bytes.size}"))
        return HttpReply(206, bytes.copyOfRange(range.first, range.last + 1), "video/mp4",
            mapOf("Accept-Ranges" to "bytes", "Content-Range" to "bytes ${range.first}-${range.last}/${bytes.size}"))
    }

    private fun subtitles(exchange: HttpExchange): HttpReply {
        val path = exchange.requestURI.path.removePrefix("/")
        if (!signer.verify(path, query(exchange), settings.clock.instant())) return HttpReply(403, "link expired or invalid\n".toByteArray())
        val episode = catalog.episode(exchange.requestURI.path.removePrefix("/subtitles/").removeSuffix(".vtt"))
            ?: return HttpReply(404, "no such episode\n".toByteArray())
        val end = "00:00:%02d.%03d".format(episode.durationMs / 1000, episode.durationMs % 1000)
        return HttpReply(200, "WEBVTT\n\n00:00:00.000 --> $end\n${episode.no}. ${episode.title}\n".toByteArray(), "text/vtt; charset=utf-8")
    }

    private fun oauth(exchange: HttpExchange): HttpReply {
        val parts = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        if (parts.size != 3 || parts[2] != "authorize") return HttpReply(404, "not found\n".toByteArray())
        val (status, text) = synchronized(lock) { accounts.authorize(parts[1], query(exchange)) }
        return if (status == 302) HttpReply(302, headers = mapOf("Location" to text)) else HttpReply(status, "$text\n".toByteArray())
    }

    /** The ad network's server-side reward callback: user_id is the access token, custom_data the app's JSON. */
    private fun adReward(exchange: HttpExchange): HttpReply {
        val params = query(exchange)
        val data = runCatching { JSONObject(params["custom_data"].orEmpty()) }.getOrNull() ?: return HttpReply(400, "bad custom_data\n".toByteArray())
        val granted = synchronized(lock) {
            val principal = runCatching { accounts.principal(RpcCall("Bearer ${params["user_id"].orEmpty()}", "", "")) }.getOrNull()
            val userId = principal?.user?.id
            userId != null && data.optString("app_code") == settings.appCode && data.optString("user_id").let { it.isEmpty() || it == userId } &&
                dramaApi.rewardAd(userId, data.optString("episode_id"))
        }
        return if (granted) HttpReply(200, "ok\n".toByteArray()) else HttpReply(400, "reward refused\n".toByteArray())
    }

    private fun query(exchange: HttpExchange): Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }.associate { part ->
            URLDecoder.decode(part.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(part.substringAfter('=', ""), Charsets.UTF_8)
        }

    private fun parseRange(header: String, size: Int): IntRange? {
        val spec = header.removePrefix("bytes=").takeIf { it != header && ',' !in it } ?: return null
        val start = spec.substringBefore('-').toIntOrNull()
        val end = spec.substringAfter('-').toIntOrNull()
        return when {
            start == null && end != null -> maxOf(0, size - end) until size
            start != null -> start..minOf(end ?: (size - 1), size - 1)
            else -> null
        }
    }

    private companion object {
        val AUTHORIZATION: Context.Key<String?> = Context.key("authorization")
        val DEVICE_ID: Context.Key<String?> = Context.key("x-device-id")
        val APP_CODE: Context.Key<String?> = Context.key("x-app-code")
        const val COVER_WIDTH = 240
        const val COVER_HEIGHT = 320
    }
}

/** Makes and checks the expiring, signed links to clips and subtitles; cover links are plain. */
class UrlSigner(private val base: () -> String) {
    private val key = randomBytes(32)

    fun coverUrl(seriesId: String) = "${base()}covers/$seriesId.png"

    fun signedUrl(path: String, sessionId: String, expiresAt: Instant): String {
        val exp = expiresAt.toEpochMilli()
        return "${base()}$path?sid=$sessionId&exp=$exp&sig=${sign(path, sessionId, exp)}"
    }

    fun verify(path: String, query: Map<String, String>, now: Instant): Boolean {
        val exp = query["exp"]?.toLongOrNull() ?: return false
        val expected = sign(path, query["sid"].orEmpty(), exp)
        return exp > now.toEpochMilli() && MessageDigest.isEqual(expected.toByteArray(), query["sig"].orEmpty().toByteArray())
    }

    private fun sign(path: String, sessionId: String, exp: Long) = hmac(key, "$path|$sessionId|$exp")
}

/** Offset paging with opaque page tokens, each tied to the list it came from. */
class Pager {
    private val key = randomBytes(32)

    fun <T> page(all: List<T>, requestedSize: Int, token: String, scope: String): Pair<List<T>, String> {
        val size = if (requestedSize > 0) minOf(requestedSize, MAX_PAGE) else DEFAULT_PAGE
        val offset = if (token.isEmpty()) 0 else decode(token, scope)
        val items = all.drop(offset).take(size)
        val next = offset + items.size
        return items to if (items.isNotEmpty() && next < all.size) encode(next, scope) else ""
    }

    private fun encode(offset: Int, scope: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString("$offset.${hmac(key, "$scope|$offset").take(16)}".toByteArray())

    private fun decode(token: String, scope: String): Int {
        val text = runCatching { String(Base64.getUrlDecoder().decode(token)) }.getOrNull()
        val offset = text?.substringBefore('.')?.toIntOrNull()
        if (offset == null || offset < 0 || encode(offset, scope) != token) fail(Status.INVALID_ARGUMENT, "invalid page_token")
        return offset
    }

    companion object {
        const val DEFAULT_PAGE = 10
        const val MAX_PAGE = 50
    }
}

internal fun fail(status: Status, message: String): Nothing = throw status.withDescription(message).asRuntimeException()

internal inline fun checkArg(condition: Boolean, message: () -> String) {
    if (!condition) fail(Status.INVALID_ARGUMENT, message())
}

private val random = SecureRandom()
private val counter = AtomicLong()

internal fun randomBytes(size: Int) = ByteArray(size).also(random::nextBytes)

/** An opaque secret: access and refresh tokens, OAuth states and codes. */
internal fun newToken(bytes: Int = 32): String = Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(bytes))

/** A readable unique id such as u-000012-3fa9c1d2. */
internal fun newId(prefix: String): String =
    "$prefix-%06d-%s".format(counter.incrementAndGet(), randomBytes(4).joinToString("") { "%02x".format(it) })

internal fun hmac(key: ByteArray, text: String): String =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }

internal fun sha256Hex(text: String): String = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

fun main() {
    val server = GatewayServer(Integer.getInteger("gateway.port", 8480), Integer.getInteger("gateway.mediaPort", 8481))
    println("Gateway stand-in (gRPC over h2c): ${server.baseUrl}")
    println("Media, covers and OAuth sign-in: ${server.mediaBaseUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { server.close() })
    Thread.currentThread().join()
}
