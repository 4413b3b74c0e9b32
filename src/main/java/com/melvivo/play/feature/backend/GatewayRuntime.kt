/*
 * Keeps one shared backend session for the app and runs every account flow against a gRPC gateway:
 * guest sessions, password login and registration, OAuth, profile reads and writes, and logout.
 * Tokens live in SessionStore, and the guest flag sits beside them in the "gateway_device"
 * preferences. accessToken() refreshes the stored token under a mutex. Two ApiCalls instances
 * expose this: calls supplies a guest-ensuring step and accessToken(), while anonymous supplies
 * neither. Every flow that changes the session goes through saveSession or clears the store, then
 * bumps sessionVersion so observers reload.
 */
package com.melvivo.play.feature.backend

import android.content.Context

import cgzy.drama.app.v1.GrpcDramaAppAuthCoreGatewayClient
import cgzy.drama.app.v1.GrpcDramaAppProfileGatewayClient
import cgzy.drama.app.v1.GrpcDramaAppSessionGatewayClient

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.auth.SocialProvider
import com.melvivo.play.feature.backend.model.ApiStatus
import com.melvivo.play.i18n.AppLanguage
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcException

import gateway.GrpcIdentityGatewayClient

import identity.ExchangeOAuthCodeRequest
import identity.GetProfileRequest
import identity.IssueGuestSessionRequest
import identity.LoginRequest
import identity.LogoutRequest
import identity.OAuthProvider
import identity.RefreshTokenRequest
import identity.RegisterRequest
import identity.StartOAuthRequest
import identity.TokenResponse
import identity.UpdateProfileRequest
import identity.UserInfo

import java.io.File
import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

import com.melvivo.play.feature.main.loadPaidMembership
import commerce.MembershipAccessProfile
import unnamed.AppGraph
import unnamed.ClickedVideoCache
import unnamed.MembershipPageData
import unnamed.SessionStore
import unnamed.currentAppLanguage

/**
 * Gateway 运行时（Android）。
 *
 * - Token 存储（[SessionStore]）
 * - 游客 / 登录会话管理
 * - gRPC 客户端懒加载
 * - 统一 [ApiCalls] 入口
 *
 * 登出 → 清空 token 与本地点击视频缓存。
 */
class GatewayRuntime(context: Context) {

    /**
     * The application context is kept so that the preference reads in ensureGuest and register do
     * not hold on to the caller's context.
     */
    private val appContext = context.applicationContext
    val sessionStore = SessionStore(context)
    private val refreshMutex = Mutex()

    /**
     * The connection is built on first use, and the four service clients below all share this one
     * instance.
     */
    private val grpcClient: GrpcClient by lazy {
        GrpcClient.Builder()
            .client(GatewaySettings.httpClient())
            .baseUrl(GatewaySettings.baseUrl)
            .build()
    }
    private val authCoreClient by lazy { GrpcDramaAppAuthCoreGatewayClient(grpcClient) }
    private val identityClient by lazy { GrpcIdentityGatewayClient(grpcClient) }
    private val sessionClient by lazy { GrpcDramaAppSessionGatewayClient(grpcClient) }
    private val profileClient by lazy { GrpcDramaAppProfileGatewayClient(grpcClient) }

    /**
     * The cast throws ClassCastException if the application object is not a ShortJoyApp.
     */
    private val accessGuard = (context.applicationContext as ShortJoyApp).accessGuard.guard
    /**
     * This must be declared before installId, because installId's initializer writes to it and
     * Kotlin runs property initializers in declaration order.
     */
    private val devicePrefs = context.getSharedPreferences("gateway_device", Context.MODE_PRIVATE)
    /**
     * Reuses the "install_id" preference or generates and saves a random UUID, then copies the id
     * into gateway_device under "id". The value is fixed for the lifetime of this runtime.
     */
    val installId: String = run {
        val prefs = appContext.getSharedPreferences("analytics_install", Context.MODE_PRIVATE)
        val id = prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("install_id", it).apply()
        }
        devicePrefs.edit().putString("id", id).apply()
        id
    }
    /**
     * anonymous passes null as its first argument and a token provider that always yields null, so
     * requests sent through it carry no session token.
     */
    val anonymous: ApiCalls = ApiCalls(null, accessGuard, installId, { null })
    /**
     * calls passes ensureGuest and accessToken() as its lambdas, so its requests can obtain a
     * guest session and a refreshed token.
     */
    val calls: ApiCalls = ApiCalls({ ensureGuest() }, accessGuard, installId, { accessToken() })
    private val clickedVideosDir = File(context.cacheDir, "clicked-videos")
    /** 当前是否为游客会话（持久化于 gateway_device）。 */
    @JvmField @Volatile var isGuest: Boolean = devicePrefs.getBoolean("guest", false)

    /** 登录态变化时自增的版本号，供上层订阅后重拉数据。 */
    private val _sessionVersion = MutableStateFlow(0L)
    val sessionVersion: StateFlow<Long> = _sessionVersion.asStateFlow()

    /** 领域能力图（懒加载）。 */
    private val appGraphLazy: Lazy<AppGraph> = lazy { AppGraph(this) }
    /**
     * AppGraph receives this runtime, and logout uses appGraphLazy.isInitialized() so that it
     * never builds the graph just to clear it.
     */
    val appGraph: AppGraph get() = appGraphLazy.value

    val lazyStore: ClickedVideoCache by lazy { ClickedVideoCache() }

    /** The stored session, as the screens call it. */
    val session: SessionStore get() = sessionStore

    /** Goes up when the signed-in user changes, so the profile refetches what it shows of them. */
    val profileRevision: StateFlow<Long> get() = sessionVersion

    /** The user's membership access from the gateway. */
    suspend fun fetchMembershipAccess(): MembershipAccessProfile? = loadPaidMembership(this) as MembershipAccessProfile?

    /** The membership page of the session's user (a guest session is made first when there is none). */
    suspend fun loadMembershipPage(): MembershipPageData {
        // Ensures a session exists before the membership request, which needs a user to answer
        // for.
        ensureGuest()
        return appGraph.membership.getMembershipPage()
    }

    /**
     * 获取 access_token，临近过期（60 秒内）自动刷新。
     * 无会话或会话已失效时返回空串。
     */
    suspend fun accessToken(): String = refreshMutex.withLock {
        // With no stored token, the empty string is returned and no network call is made.
        val token = sessionStore.token ?: return@withLock ""
        // For example, if expiresAt is 90,000 ms ahead, the cached access token is returned; if it
        // is 30,000 ms ahead, the token is refreshed. Holding the mutex means concurrent callers
        // wait and do not refresh twice.
        if (sessionStore.expiresAt - System.currentTimeMillis() > 60_000) return@withLock token.access_token
        return@withLock try {
            // The refresh goes through anonymous, because calls would re-enter accessToken() and
            // wait on the mutex it already holds.
            val refreshed = anonymous.execute(sessionClient.RefreshToken(), RefreshTokenRequest(app_code = "microdrama", refresh_token = token.refresh_token))
            // When replaceIfCurrent returns false, the caller gets an IllegalStateException with a
            // localized message instead of a token.
            if (!sessionStore.replaceIfCurrent(token, refreshed)) {
                error(if (currentAppLanguage == AppLanguage.Chinese) "登录状态已发生变化，请重新登录。" else "Sign-in state changed. Please sign in again.")
            }
            sessionStore.token?.access_token ?: ""
        } catch (error: GrpcException) {
            // 16 = UNAUTHENTICATED：仅当会话未被他处替换时清空本地会话
            if (error.grpcStatus.code != 16 || sessionStore.token !== token) throw error
            sessionStore.clear(); setGuest(false); bumpSessionVersion()
            ""
        } catch (failure: ApiFailure) {
            if (failure.status != ApiStatus.API_STATUS_UNAUTHENTICATED || sessionStore.token !== token) throw failure
            sessionStore.clear(); setGuest(false); bumpSessionVersion()
            ""
        }
    }

    /** 静默建立游客会话（已有 session 则跳过；部分 gRPC 错误与其他异常被忽略，不阻塞浏览）。 */
    suspend fun ensureGuest() {
        // Any stored token, guest or not, skips the request.
        if (sessionStore.token != null) return
        val prefs = appContext.getSharedPreferences("analytics_install", Context.MODE_PRIVATE)
        val installId = prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("install_id", it).apply()
        }
        try {
            // Sent through anonymous because no session exists yet. A successful response is saved
            // with issuedAsGuest = true.
            val resp = anonymous.execute(identityClient.IssueGuestSession(), IssueGuestSessionRequest(app_code = "microdrama", install_id = installId))
            saveSession(resp, issuedAsGuest = true)
            JoyAnalytics.onUserReady()
        } catch (err: GrpcException) {
            // UNKNOWN / NOT_FOUND / UNIMPLEMENTED / INTERNAL / UNAVAILABLE 视为可容忍
            if (err.grpcStatus.code !in setOf(2, 5, 12, 13, 14)) throw err
        } catch (e: Exception) { /* 其余异常同样忽略 */ }
    }

    /** 三方 OAuth（Google/Facebook）提交授权码换取后端 token。 */
    suspend fun exchangeOAuth(provider: SocialProvider, code: String, codeVerifier: String, redirectUri: String) {
        // Captured before saveSession overwrites isGuest, so that trackAuth learns whether the
        // user came from a guest session.
        val previousGuest = isGuest
        // 身份变更：先等待埋点身份事件落地再换取
        runCatching { JoyAnalytics.awaitIdentityFlush() }
        val providerEnum = when (provider) {
            SocialProvider.Google -> OAuthProvider.OAUTH_PROVIDER_GOOGLE
            SocialProvider.Facebook -> OAuthProvider.OAUTH_PROVIDER_FACEBOOK
        }
        // The codeVerifier must match the challenge sent to startOAuth for the same provider.
        val resp = anonymous.execute(authCoreClient.ExchangeOAuthCode(), ExchangeOAuthCodeRequest(app_code = "microdrama", provider = providerEnum, authorization_code = code, code_verifier = codeVerifier, redirect_uri = redirectUri))
        saveSession(resp, issuedAsGuest = false)
        val method = provider.name.lowercase()
        JoyAnalytics.trackAuth(34, 4, method, previousGuest)
        JoyAnalytics.onUserReady()
    }

    /** AuthCore 客户端（登录/注册）。 */
    val authCore: GrpcDramaAppAuthCoreGatewayClient get() = authCoreClient

    /** 底层 GrpcClient。 */
    val client: GrpcClient get() = grpcClient

    /** 拉取当前用户 profile。 */
    suspend fun getProfile(): UserInfo =
        calls.execute(profileClient.GetProfile(), GetProfileRequest(app_code = "microdrama", user_id = requireNotNull(sessionStore.token?.user).id))

    /** 游客会话的用户 ID（非游客、无会话或 ID 为空白时为空串）。 */
    val userId: String
        get() = sessionStore.token?.user?.id?.takeIf { isGuest && it.isNotBlank() } ?: ""

    /** 是否已登录（非游客）。 */
    val isLoggedIn: Boolean get() = sessionStore.token != null && sessionStore.token?.user?.account_type != "guest" && !isGuest

    /** 用邮箱/用户名 + 密码登录（用户名去除首尾空白）。 */
    suspend fun login(usernameOrEmail: String, password: String) {
        if ("microdrama".isBlank()) error(
            if (currentAppLanguage == AppLanguage.Chinese) "尚未配置后端 app_code。" else "Backend app_code isn't configured."
        )
        val previousGuest = isGuest
        // This is non-empty only for a guest, so guest_user_id is sent as "" when no guest session
        // exists.
        val currentUserId = userId
        // 身份变更：先等待埋点身份事件落地再登录
        runCatching { JoyAnalytics.awaitIdentityFlush() }
        val resp = anonymous.execute(
            authCoreClient.Login(),
            LoginRequest(
                app_code = "microdrama",
                account = usernameOrEmail.trim(),
                password = password,
                guest_user_id = currentUserId,
            ),
        )
        saveSession(resp, issuedAsGuest = false)
        JoyAnalytics.trackAuth(34, 4, "password", previousGuest)
        JoyAnalytics.onUserReady()
    }

    /**
     * 登出：通知服务端（8 秒超时），无论成败都清空本地会话 token 与点击视频缓存；
     * 服务端失败或超时的异常在本地清理后抛出。
     */
    suspend fun logout() {
        // Only non-guest sessions record the sign-out event.
        if (!isGuest) JoyAnalytics.trackAuth(36, 12, "local", false)
        runCatching { JoyAnalytics.awaitIdentityFlush() }
        try {
            val token = sessionStore.token
            if (token != null) {
                // On the 8000 ms timeout, withTimeoutOrNull yields null, so completed != true and
                // an IOException is thrown. A server error propagates unchanged.
                // The call is authorized with the access token of the session being ended.
                val completed = withTimeoutOrNull(8000) {
                    ApiCalls(tokenProvider = { token.access_token }).executeGuarded(authCoreClient.Logout(), LogoutRequest(app_code = "microdrama", refresh_token = token.refresh_token))
                    true
                }
                if (completed != true) throw IOException("Logout request timed out")
            }
        } finally {
            // The order matters: the token is cleared first so that ensureGuest below does not
            // return early on the old session, and the version is bumped before the caches are
            // reset.
            sessionStore.clear()
            setGuest(false)
            bumpSessionVersion()
            // 图已创建时清其内存缓存并重建缓存目录，否则直接删除点击视频目录
            if (appGraphLazy.isInitialized()) {
                val cache = appGraphLazy.value.store.clickedVideos
                cache.entries.clear()
                val dir = cache.directory
                dir?.deleteRecursively()
                dir?.mkdirs()
            } else {
                clickedVideosDir.deleteRecursively()
            }
            // The store is now empty, so a fresh guest session is requested. Failures and the 5000
            // ms timeout are swallowed, so logout rethrows only the server or timeout error from
            // the try block.
            runCatching { withTimeoutOrNull(5000) { ensureGuest() } }
        }
    }

    /** 设置是否为游客会话并持久化。 */
    fun setGuest(guest: Boolean) {
        // The in-memory flag changes at once, while apply() writes the preference asynchronously.
        isGuest = guest
        devicePrefs.edit().putBoolean("guest", guest).apply()
    }

    /** 登录态变化后递增版本号，驱动上层重拉数据。 */
    fun bumpSessionVersion() { _sessionVersion.update { it + 1 } }

    /**
     * 支付调用专用的 [ApiCalls]: refused for a blank owner or when the stored session is another user's, checked
     * again once the token arrives (the session may change while it is fetched); a blank token is refused too.
     */
    fun paymentCalls(domain: String): ApiCalls =
        ApiCalls(null, accessGuard, installId, {
            // A failed check throws IllegalStateException from inside the token provider, before
            // any payment request is sent.
            check(domain.isNotBlank())
            check(sessionStore.token?.user?.id == domain)
            // accessToken() may refresh and suspend under the mutex, so the owner is checked again
            // after it returns.
            accessToken().also {
                check(it.isNotBlank())
                check(sessionStore.token?.user?.id == domain)
            }
        })

    /** 用用户名 + 密码注册（用户名去除首尾空白）。 */
    suspend fun register(usernameOrEmail: String, password: String, nickname: String) {
        val currentUserId = userId
        // This local shadows the installId property and reads the same preference key.
        val installId = appContext.getSharedPreferences("analytics_install", Context.MODE_PRIVATE)
            .getString("install_id", null)
            ?: UUID.randomUUID().toString().also {
                appContext.getSharedPreferences("analytics_install", Context.MODE_PRIVATE)
                    .edit().putString("install_id", it).apply()
            }
        // 身份变更：先等待埋点身份事件落地再注册
        runCatching { JoyAnalytics.awaitIdentityFlush() }
        // 有游客会话时先用 calls，失败则回退 anonymous；已用 anonymous 仍失败则直接上抛。
        val first = if (isGuest && sessionStore.token != null) calls else anonymous
        val resp = try {
            first.execute(
                authCoreClient.Register(),
                RegisterRequest(
                    app_code = "microdrama",
                    email = usernameOrEmail.trim(),
                    password = password,
                    nickname = nickname,
                    guest_user_id = currentUserId,
                    install_id = installId,
                ),
            )
        } catch (err: Exception) {
            // An exception from anonymous is rethrown. Only a failure through calls triggers the
            // one retry below.
            if (first === anonymous) throw err
            anonymous.execute(
                authCoreClient.Register(),
                RegisterRequest(
                    app_code = "microdrama",
                    email = usernameOrEmail.trim(),
                    password = password,
                    nickname = nickname,
                    guest_user_id = currentUserId,
                    install_id = installId,
                ),
            )
        }
        saveSession(resp, issuedAsGuest = false)
        JoyAnalytics.trackAuth(33, 12, "password", false)
        JoyAnalytics.onUserReady()
    }

    /**
     * For example, a guest-issued response with account_type "" is a guest, "registered" is not,
     * and a login response typed "guest" is still a guest.
     */
    private fun saveSession(response: TokenResponse, issuedAsGuest: Boolean) {
        sessionStore.save(response)
        // account_type 为 "guest" 时是游客；游客签发的会话只要不是 "registered" 也视为游客。
        val guest = response.user?.account_type == "guest" ||
            (issuedAsGuest && response.user?.account_type != "registered")
        // Runs after save, so isGuest and the stored token are updated together before observers
        // get the new version.
        setGuest(guest)
        bumpSessionVersion()
    }

    /** 三方 OAuth（Google/Facebook）获取授权 URL。 */
    suspend fun startOAuth(provider: SocialProvider, codeChallenge: String, redirectUri: String): String {
        val providerEnum = when (provider) {
            SocialProvider.Google -> OAuthProvider.OAUTH_PROVIDER_GOOGLE
            SocialProvider.Facebook -> OAuthProvider.OAUTH_PROVIDER_FACEBOOK
        }
        // The method is fixed at "S256" as in PKCE, so codeChallenge must be the base64url SHA-256
        // of the verifier that is later passed to exchangeOAuth.
        val resp = anonymous.execute(authCoreClient.StartOAuth(), StartOAuthRequest(app_code = "microdrama", provider = providerEnum, code_challenge = codeChallenge, code_challenge_method = "S256", redirect_uri = redirectUri))
        return resp.authorize_url
    }

    /** 更新当前用户 profile（昵称 / 头像）。 */
    suspend fun updateProfile(nickname: String?, avatarUrl: String?): UserInfo =
        calls.execute(profileClient.UpdateProfile(), UpdateProfileRequest(app_code = "microdrama", user_id = requireNotNull(sessionStore.token?.user).id, nickname = nickname ?: "", avatar = avatarUrl ?: ""))

    companion object {
        // @Volatile lets a thread that reads the reference without locking see a runtime another
        // thread has fully created.
        @Volatile private var instance: GatewayRuntime? = null

        // Throws IllegalArgumentException if called before get or initIfNeeded.
        fun getInstance(): GatewayRuntime = requireNotNull(instance)

        /** The shared runtime, made on first use. */
        fun get(context: Context): GatewayRuntime {
            initIfNeeded(context)
            return getInstance()
        }

        fun getInstance(context: Context): GatewayRuntime = get(context)

        fun requireClient(context: Context): GatewayRuntime = get(context)

        val sharedHelper: Companion get() = this
        // @Synchronized ensures that two first-time callers build only one runtime. Later calls
        // return at the null check.
        @Synchronized fun initIfNeeded(context: Context) { if (instance == null) instance = GatewayRuntime(context) }

        /** 解析 JSON 对象为按键顺序排列的 Map<String,String>；非法 JSON 时抛出异常。 */
        fun parseJsonMap(raw: String): LinkedHashMap<String, String> =
            JSONObject(raw).let { obj -> obj.keys().asSequence().associateWithTo(LinkedHashMap()) { key -> obj.getString(key) } }
    }
}
