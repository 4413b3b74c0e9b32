// Stand-in of the app's backend (the gRPC gateway): accounts and sessions. Guest users (one per
// install id), registered users with salted PBKDF2 password hashes, access tokens with an expiry,
// rotating refresh tokens, the OAuth code flow with PKCE (S256) where this stand-in also plays the
// sign-in provider, profiles, account deletion and client risk events. In memory only.
package standin.gateway

import common.Empty
import identity.AccountDeletionAccepted
import identity.AccountDeletionStatus
import identity.ClientRiskEvent
import identity.DeleteAccountRequest
import identity.ExchangeOAuthCodeRequest
import identity.GetProfileRequest
import identity.IssueGuestSessionRequest
import identity.LoginRequest
import identity.LogoutRequest
import identity.OAuthProvider
import identity.ProfileGender
import identity.RefreshTokenRequest
import identity.RegisterRequest
import identity.ReportClientRiskEventRequest
import identity.StartOAuthRequest
import identity.StartOAuthResponse
import identity.TokenResponse
import identity.UpdateProfileRequest
import identity.UserInfo
import io.grpc.Status
import java.net.URI
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.json.JSONObject

class User(val id: String, var accountType: String, val createdAt: Instant, val installId: String = "") {
    var email = ""
    var phone = ""
    var nickname = ""
    var avatar = ""
    var gender: ProfileGender = ProfileGender.PROFILE_GENDER_UNKNOWN
    var birthDate = ""
    var salt: ByteArray? = null
    var passwordHash: ByteArray? = null
    var status = "active"
    var sessionVersion = 0L
    var generation = 1L
    val isGuest get() = accountType == "guest"
}

/** The user behind a valid access token, and the sign-in session that token belongs to. */
class Principal(val user: User, val sessionId: String)

class Accounts(private val settings: Settings, private val mediaBase: () -> String) {
    private val users = LinkedHashMap<String, User>()
    private val guestByInstall = HashMap<String, String>()
    private val userByEmail = HashMap<String, String>()
    private val userByPhone = HashMap<String, String>()
    private val userBySubject = HashMap<String, String>()

    private class AuthSession(val id: String, val userId: String, var refreshToken: String, var refreshExpiresAt: Instant) {
        var revoked = false
        val accessTokens = HashSet<String>()
    }
    private class AccessGrant(val userId: String, val sessionId: String, val expiresAt: Instant)
    private val sessions = HashMap<String, AuthSession>()
    private val access = HashMap<String, AccessGrant>()
    private val refresh = HashMap<String, String>()
    /** Refresh tokens already used once: presenting one again revokes its session. */
    private val retiredRefresh = HashMap<String, String>()
    private val failedLogins = HashMap<String, ArrayDeque<Instant>>()

    private class PendingAuth(val state: String, val provider: OAuthProvider, val challenge: String, val redirectUri: String, val expiresAt: Instant) {
        var used = false
    }
    private class AuthCode(val pending: PendingAuth, val subject: String, val email: String, val expiresAt: Instant) {
        var used = false
    }
    private val pendingAuth = HashMap<String, PendingAuth>()
    private val authCodes = HashMap<String, AuthCode>()

    private val deletions = HashMap<String, AccountDeletionAccepted>()
    private val riskEvents = HashMap<String, ClientRiskEvent>()

    /** Called with (guest user id, account user id) when a guest signs in or registers. */
    val onMergeGuest = mutableListOf<(String, String) -> Unit>()
    /** Called with the user id when an account is deleted. */
    val onDelete = mutableListOf<(String) -> Unit>()

    private val now get() = settings.clock.instant()

    fun user(id: String): User? = users[id]
    fun userIdOf(account: String): String? = lookup(account)?.id

    // ---- Authorization of a call

    /** The caller, or null when the call carries no authorization header. A bad token is UNAUTHENTICATED. */
    fun principal(call: RpcCall): Principal? {
        val header = call.authorization ?: return null
        if (!header.startsWith("Bearer ", ignoreCase = true)) fail(Status.UNAUTHENTICATED, "malformed authorization header")
        val token = header.substring(7).trim()
        val grant = access[token]
        if (grant == null || !grant.expiresAt.isAfter(now)) {
            if (grant != null) access.remove(token)
            fail(Status.UNAUTHENTICATED, "access token is invalid or expired")
        }
        val user = users[grant.userId]?.takeIf { it.status == "active" } ?: fail(Status.UNAUTHENTICATED, "access token is invalid or expired")
        return Principal(user, grant.sessionId)
    }

    fun requireUser(call: RpcCall): Principal = principal(call) ?: fail(Status.UNAUTHENTICATED, "missing authorization")

    /** Favorites and history are for signed-in (registered) users; guests and anonymous callers are refused. */
    fun requireLibraryUser(call: RpcCall): Principal {
        val principal = principal(call)
        if (principal == null || principal.user.isGuest) fail(Status.PERMISSION_DENIED, "sign in to use the library (favorites and history)")
        return principal
    }

    // ---- IdentityGateway / SessionGateway / AuthCoreGateway

    fun issueGuestSession(call: RpcCall, request: IssueGuestSessionRequest): TokenResponse {
        checkAppCode(request.app_code)
        val installId = request.install_id.trim()
        checkArg(installId.isNotEmpty() && installId.length <= 128) { "install_id is required" }
        val user = guestByInstall[installId]?.let(users::get)?.takeIf { it.status == "active" } ?: User(newId("g"), "guest", now, installId).also {
            it.nickname = "Guest ${it.id.takeLast(4)}"
            users[it.id] = it
            guestByInstall[installId] = it.id
        }
        return issue(user)
    }

    fun register(call: RpcCall, request: RegisterRequest): TokenResponse {
        checkAppCode(request.app_code)
        principal(call)
        val email = request.email.trim().lowercase()
        val phone = request.phone.trim()
        checkArg(email.isNotEmpty() || phone.isNotEmpty()) { "email or phone is required" }
        checkArg(email.isEmpty() || EMAIL.matches(email)) { "invalid email address" }
        checkArg(phone.isEmpty() || PHONE.matches(phone)) { "invalid phone number" }
        checkArg(request.password.length in 8..16) { "password must be 8-16 characters" }
        checkArg(request.nickname.length <= 32) { "nickname is too long" }
        if (email.isNotEmpty() && email in userByEmail || phone.isNotEmpty() && phone in userByPhone) {
            fail(Status.ALREADY_EXISTS, "account already exists")
        }
        val user = User(newId("u"), "registered", now)
        user.email = email
        user.phone = phone
        user.nickname = request.nickname.trim().ifEmpty { email.substringBefore('@').ifEmpty { "User ${phone.takeLast(4)}" } }
        setPassword(user, request.password)
        users[user.id] = user
        if (email.isNotEmpty()) userByEmail[email] = user.id
        if (phone.isNotEmpty()) userByPhone[phone] = user.id
        mergeGuest(request.guest_user_id, user)
        return issue(user)
    }

    fun login(call: RpcCall, request: LoginRequest): TokenResponse {
        checkAppCode(request.app_code)
        val key = request.account.trim().lowercase()
        checkArg(key.isNotEmpty() && request.password.isNotEmpty()) { "account and password are required" }
        val attempts = failedLogins.getOrPut(key) { ArrayDeque() }
        while (attempts.isNotEmpty() && attempts.first().isBefore(now.minus(LOGIN_WINDOW))) attempts.removeFirst()
        if (attempts.size >= settings.maxFailedLogins) fail(Status.RESOURCE_EXHAUSTED, "too many failed sign-in attempts, try again later")
        val user = lookup(key)
        if (user == null || !checkPassword(user, request.password)) {
            attempts.addLast(now)
            fail(Status.UNAUTHENTICATED, "invalid account or password")
        }
        attempts.clear()
        mergeGuest(request.guest_user_id, user)
        return issue(user)
    }

    fun refreshToken(call: RpcCall, request: RefreshTokenRequest): TokenResponse {
        checkAppCode(request.app_code)
        val token = request.refresh_token
        checkArg(token.isNotEmpty()) { "refresh_token is required" }
        retiredRefresh[token]?.let { sessionId ->
            // A refresh token works once. Seeing it again means it leaked: the whole session ends.
            sessions[sessionId]?.let(::revoke)
            fail(Status.UNAUTHENTICATED, "refresh token was already used")
        }
        val session = refresh[token]?.let(sessions::get) ?: fail(Status.UNAUTHENTICATED, "invalid refresh token")
        if (session.revoked || !session.refreshExpiresAt.isAfter(now)) {
            revoke(session)
            fail(Status.UNAUTHENTICATED, "refresh token expired")
        }
        val user = users[session.userId]?.takeIf { it.status == "active" } ?: fail(Status.UNAUTHENTICATED, "invalid refresh token")
        refresh.remove(token)
        retiredRefresh[token] = session.id
        session.refreshToken = newToken()
        session.refreshExpiresAt = now.plus(settings.refreshTokenLifetime)
        refresh[session.refreshToken] = session.id
        return tokenResponse(user, session)
    }

    fun logout(call: RpcCall, request: LogoutRequest): Empty {
        checkAppCode(request.app_code)
        val sessionId = refresh[request.refresh_token] ?: retiredRefresh[request.refresh_token]
            ?: runCatching { principal(call)?.sessionId }.getOrNull()
        sessionId?.let(sessions::get)?.let(::revoke)
        return Empty()
    }

    fun startOAuth(call: RpcCall, request: StartOAuthRequest): StartOAuthResponse {
        checkAppCode(request.app_code)
        val provider = providerName(request.provider)
        checkArg(request.code_challenge_method == "S256") { "code_challenge_method must be S256" }
        checkArg(CHALLENGE.matches(request.code_challenge)) { "code_challenge must be a base64url SHA-256 digest" }
        checkArg(request.redirect_uri.isNotEmpty()) { "redirect_uri is required" }
        checkArg(request.redirect_uri in settings.redirectUris) { "redirect_uri is not registered" }
        val pending = PendingAuth(newToken(18), request.provider, request.code_challenge, request.redirect_uri, now.plus(OAUTH_LIFETIME))
        pendingAuth[pending.state] = pending
        val url = "${mediaBase()}oauth/$provider/authorize?response_type=code&client_id=standin-${settings.appCode}" +
            "&redirect_uri=${enc(pending.redirectUri)}&state=${pending.state}&code_challenge=${pending.challenge}&code_challenge_method=S256"
        return StartOAuthResponse(authorize_url = url)
    }

    /**
     * The sign-in provider's consent step (GET on the authorize_url): it signs in the person named by
     * the query's subject/email (a fixed test person by default) and redirects to the app's
     * redirect_uri with a single-use code. Returns (HTTP status, Location or error text).
     */
    fun authorize(providerPath: String, query: Map<String, String>): Pair<Int, String> {
        val pending = pendingAuth[query["state"].orEmpty()] ?: return 400 to "unknown state"
        if (pending.used || !pending.expiresAt.isAfter(now)) return 400 to "authorization request expired"
        if (providerName(pending.provider) != providerPath) return 400 to "wrong provider"
        if (query["redirect_uri"]?.let { it != pending.redirectUri } == true) return 400 to "redirect_uri mismatch"
        pending.used = true
        // A code is issued here for whoever the query names, with no password or consent step; a
        // real Google or Facebook authorization endpoint only returns a code once the person has
        // signed in with that provider.
        val subject = query["subject"]?.takeIf { it.isNotBlank() } ?: "standin-$providerPath-person"
        val email = query["email"]?.trim()?.lowercase()?.takeIf { EMAIL.matches(it) } ?: "$subject@$providerPath.standin.test"
        val code = newToken(24)
        authCodes[code] = AuthCode(pending, subject, email, now.plus(CODE_LIFETIME))
        val separator = if (URI(pending.redirectUri).rawQuery == null) "?" else "&"
        return 302 to "${pending.redirectUri}${separator}code=$code&state=${pending.state}"
    }

    fun exchangeOAuthCode(call: RpcCall, request: ExchangeOAuthCodeRequest): TokenResponse {
        checkAppCode(request.app_code)
        val caller = principal(call)
        val code = authCodes[request.authorization_code] ?: fail(Status.INVALID_ARGUMENT, "invalid authorization code")
        if (code.used || !code.expiresAt.isAfter(now)) fail(Status.INVALID_ARGUMENT, "authorization code expired or already used")
        // Single use, whether or not the rest of the exchange succeeds.
        code.used = true
        checkArg(request.provider == code.pending.provider) { "provider does not match the authorization code" }
        checkArg(request.redirect_uri == code.pending.redirectUri) { "redirect_uri does not match the authorization request" }
        val digest = MessageDigest.getInstance("SHA-256").digest(request.code_verifier.toByteArray(Charsets.US_ASCII))
        checkArg(request.code_verifier.length in 43..128 && b64(digest) == code.pending.challenge) { "code_verifier does not match the code_challenge" }
        val key = "${providerName(code.pending.provider)}:${code.subject}"
        val user = userBySubject[key]?.let(users::get)?.takeIf { it.status == "active" } ?: User(newId("u"), "registered", now).also { user ->
            if (code.email !in userByEmail) {
                user.email = code.email
                userByEmail[code.email] = user.id
            }
            user.nickname = code.email.substringBefore('@')
            users[user.id] = user
            userBySubject[key] = user.id
        }
        caller?.user?.takeIf { it.isGuest }?.let { mergeGuest(it.id, user) }
        return issue(user)
    }

    fun deleteAccount(call: RpcCall, request: DeleteAccountRequest): AccountDeletionAccepted {
        checkAppCode(request.app_code)
        deletions[request.deletion_id]?.let { return it.copy(replayed = true) }
        val principal = requireUser(call)
        checkArg(request.confirmation == DELETE_CONFIRMATION) { "confirmation must be \"$DELETE_CONFIRMATION\"" }
        val user = principal.user
        user.status = "deleted"
        user.generation++
        if (userByEmail[user.email] == user.id) userByEmail.remove(user.email)
        if (userByPhone[user.phone] == user.id) userByPhone.remove(user.phone)
        userBySubject.entries.removeIf { it.value == user.id }
        if (guestByInstall[user.installId] == user.id) guestByInstall.remove(user.installId)
        sessions.values.filter { it.userId == user.id }.forEach(::revoke)
        onDelete.forEach { it(user.id) }
        val id = request.deletion_id.ifBlank { newId("del") }
        return AccountDeletionAccepted(
            deletion_id = id, app_code = settings.appCode, account_generation = user.generation,
            status = AccountDeletionStatus.ACCOUNT_DELETION_STATUS_UNSPECIFIED, replayed = false,
        ).also { deletions[id] = it }
    }

    // ---- ProfileGateway

    fun getProfile(call: RpcCall, request: GetProfileRequest): UserInfo {
        checkAppCode(request.app_code)
        return userInfo(ownProfile(call, request.user_id))
    }

    fun updateProfile(call: RpcCall, request: UpdateProfileRequest): UserInfo {
        checkAppCode(request.app_code)
        val user = ownProfile(call, request.user_id)
        val nickname = request.nickname.trim()
        checkArg(nickname.length <= 32) { "nickname is too long" }
        checkArg(request.avatar.length <= 2048) { "avatar is too long" }
        request.birth_date?.takeIf { it.isNotEmpty() }?.let { date ->
            val parsed = runCatching { LocalDate.parse(date) }.getOrNull()
            checkArg(parsed != null && parsed.isBefore(LocalDate.now(settings.clock))) { "birth_date must be a past date as YYYY-MM-DD" }
        }
        if (nickname.isNotEmpty()) user.nickname = nickname
        if (request.avatar.isNotEmpty()) user.avatar = request.avatar
        request.gender?.let { user.gender = it }
        request.birth_date?.let { user.birthDate = it }
        return userInfo(user)
    }

    // ---- RiskGateway

    fun reportClientRiskEvent(call: RpcCall, request: ReportClientRiskEventRequest): ClientRiskEvent {
        checkArg(request.app_code == settings.appCode) { "unknown app_code" }
        checkArg(RISK_TYPE.matches(request.event_type)) { "invalid event_type" }
        checkArg(request.event_id.isNotBlank()) { "event_id is required" }
        checkArg(request.payload_json.isEmpty() || runCatching { JSONObject(request.payload_json) }.isSuccess) { "payload_json must be a JSON object" }
        val principal = principal(call)
        if (principal != null && request.user_id.isNotEmpty() && request.user_id != principal.user.id) {
            fail(Status.PERMISSION_DENIED, "user_id does not match the caller")
        }
        val key = "${settings.appCode}/${request.event_id}"
        riskEvents[key]?.let { return it }
        return ClientRiskEvent(
            risk_event_id = newId("risk"), app_code = request.app_code, user_id = principal?.user?.id ?: request.user_id,
            device_id = request.device_id.ifEmpty { call.deviceId }, event_id = request.event_id, event_type = request.event_type,
            occurred_at = request.occurred_at, task_run_id = request.task_run_id, payload_json = request.payload_json,
            created_at = now.toString(),
        ).also { riskEvents[key] = it }
    }

    // ---- helpers

    private fun ownProfile(call: RpcCall, userId: String): User {
        val principal = requireUser(call)
        if (userId.isNotEmpty() && userId != principal.user.id) fail(Status.PERMISSION_DENIED, "profile belongs to another user")
        return principal.user
    }

    private fun lookup(account: String): User? {
        val key = account.trim().lowercase()
        val id = if ('@' in key) userByEmail[key] else userByPhone[key]
        return id?.let(users::get)?.takeIf { it.status == "active" }
    }

    private fun mergeGuest(guestId: String, into: User) {
        val guest = users[guestId] ?: return
        if (!guest.isGuest || guest.id == into.id) return
        onMergeGuest.forEach { it(guest.id, into.id) }
    }

    private fun issue(user: User): TokenResponse {
        user.sessionVersion++
        val session = AuthSession(newId("sess"), user.id, newToken(), now.plus(settings.refreshTokenLifetime))
        sessions[session.id] = session
        refresh[session.refreshToken] = session.id
        return tokenResponse(user, session)
    }

    private fun tokenResponse(user: User, session: AuthSession): TokenResponse {
        val token = newToken()
        access[token] = AccessGrant(user.id, session.id, now.plus(settings.accessTokenLifetime))
        session.accessTokens += token
        val seconds = maxOf(1L, (settings.accessTokenLifetime.toMillis() + 999) / 1000)
        return TokenResponse(access_token = token, refresh_token = session.refreshToken, expires_in = seconds, user = userInfo(user))
    }

    private fun revoke(session: AuthSession) {
        session.revoked = true
        session.accessTokens.forEach(access::remove)
        session.accessTokens.clear()
        refresh.remove(session.refreshToken)
    }

    fun userInfo(user: User) = UserInfo(
        id = user.id, app_code = settings.appCode, phone = user.phone, email = user.email, nickname = user.nickname,
        avatar = user.avatar, status = user.status, created_at = user.createdAt.toString(), session_version = user.sessionVersion,
        role = "user", gender = user.gender, birth_date = user.birthDate, account_type = user.accountType,
    )

    private fun setPassword(user: User, password: String) {
        user.salt = randomBytes(16)
        user.passwordHash = pbkdf2(password, user.salt!!)
    }

    private fun checkPassword(user: User, password: String): Boolean {
        val salt = user.salt ?: return false
        return MessageDigest.isEqual(pbkdf2(password, salt), user.passwordHash)
    }

    private fun pbkdf2(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, 20_000, 256)).encoded

    private fun providerName(provider: OAuthProvider) = when (provider) {
        OAuthProvider.OAUTH_PROVIDER_GOOGLE -> "google"
        OAuthProvider.OAUTH_PROVIDER_FACEBOOK -> "facebook"
        else -> fail(Status.INVALID_ARGUMENT, "unsupported provider")
    }

    private fun checkAppCode(value: String) = checkArg(value.isEmpty() || value == settings.appCode) { "unknown app_code" }

    private fun enc(value: String) = URLEncoder.encode(value, Charsets.UTF_8)
    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    companion object {
        const val DELETE_CONFIRMATION = "DELETE MY ACCOUNT"
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val PHONE = Regex("^\\+?[0-9]{6,15}$")
        private val CHALLENGE = Regex("^[A-Za-z0-9_-]{43}$")
        private val RISK_TYPE = Regex("^[a-z][a-z0-9_.]{0,63}$")
        private val LOGIN_WINDOW: Duration = Duration.ofMinutes(15)
        private val OAUTH_LIFETIME: Duration = Duration.ofMinutes(10)
        private val CODE_LIFETIME: Duration = Duration.ofMinutes(5)
    }
}
