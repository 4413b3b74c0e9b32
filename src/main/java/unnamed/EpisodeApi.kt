package unnamed

import cgzy.drama.app.v1.GrpcDramaAppGatewayClient
import com.melvivo.play.feature.backend.AdWallApi
import com.melvivo.play.feature.backend.ContentApi
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.backend.LibraryApi
import com.melvivo.play.feature.backend.MembershipRepository
import com.melvivo.play.feature.backend.PageResponse
import com.melvivo.play.feature.backend.PlaybackApi
import com.melvivo.play.feature.backend.SearchApi
import androidx.compose.runtime.State
import com.melvivo.play.i18n.AppLanguage
import gateway.GrpcCommerceGatewayClient
import java.util.Locale

/**
 * What the app's screens reach the backend through, made once per runtime: each facade calls the
 * gateway with the session's calls (Bearer token) first and, where it falls back, anonymously.
 */
open class EpisodeApi(val runtime: GatewayRuntime) {
    private val gatewayClient = GrpcDramaAppGatewayClient(runtime.client)
    private val region: String = Locale.getDefault().country
    private val userId: () -> String = { runtime.sessionStore.token?.user?.id.orEmpty() }
    private val locale: () -> String = { AppLanguage.current.tag }

    val contentApi = ContentApi(gatewayClient, runtime.calls, BackendConfig(region, userId, locale), runtime.anonymous)

    val searchApi = SearchApi(gatewayClient, runtime.calls, RequestParams(locale, region), runtime.anonymous)

    /** Whether playback progress is read and reported: while there is a session, a guest's included. */
    val enabled: EnabledCheck = { runtime.sessionStore.token != null }

    val playbackApi = PlaybackApi(
        gatewayClient,
        runtime.calls,
        SessionInfo({ runtime.accessToken() }, locale, runtime.installId, region),
        enabled,
        Cache(),
        runtime.anonymous,
    )

    val library = LibraryApi(gatewayClient, runtime.calls, playbackApi)

    val adWall = AdWallApi(runtime.client, runtime.calls, Session(userId), { runtime.isLoggedIn })

    val membership = MembershipRepository(GrpcCommerceGatewayClient(runtime.client), runtime.calls)

    /** The screens' other names for the playback and library facades. */
    val playbackRepository: PlaybackApi get() = playbackApi
    val playback: PlaybackApi get() = playbackApi
    val favoritesRepository: LibraryApi get() = library

    fun isLoggedIn(): Boolean = runtime.isLoggedIn

    fun isSignedIn(): Boolean = runtime.isLoggedIn

    /** The session's user, as the episode grid checks ad labels for. */
    val session = Session(userId)

    val auth = Auth()

    val state = ViewerState()

    val entitlement = Entitlement()

    inner class Auth {
        /** The session's access token as it stands, "" without a session (the rewarded ad's verification user). */
        fun tokenProvider(): String = runtime.sessionStore.token?.access_token.orEmpty()
    }

    inner class ViewerState {
        /** Whether there is a session to report playback progress for, read when asked. */
        fun loggedIn(): State<Boolean> = object : State<Boolean> {
            override val value: Boolean get() = enabled()
        }

        /** The ad unit of the interstitial between episodes ("" shows none). */
        fun interstitialUnitId(): String = "ca-app-pub-0000000000000000/0000000002"
    }

    inner class Entitlement {
        /** A fresh lease of [episodeId]: its ticket renewed (or authorized) and its manifest read again. */
        suspend fun renewLease(episodeId: String): PlaybackInfo = playbackApi.playback(episodeId)
    }

    /** A page of the discover feed, each series with the episode it opens on as its current one. */
    suspend fun discoverFeed(request: PageRequest): PageResponse =
        contentApi.discover(request).let { page -> PageResponse(page.items.map { it.show.copy(currentEpisode = it.episodeNo) }, page.cursor) }
}
