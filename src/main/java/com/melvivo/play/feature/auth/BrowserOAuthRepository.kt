/*
 * Starts a browser OAuth sign-in with PKCE. It creates a random verifier and its challenge, asks
 * urlBuilder for an authorization URL, and checks that URL and its state parameter. It then
 * commits provider, state, start time and verifier to storage so a later step can check the
 * callback.
 */
package com.melvivo.play.feature.auth

import com.melvivo.play.i18n.AppLanguage
import java.net.URI
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import unnamed.LanguageSettings
import unnamed.LegacyStorage
import unnamed.OAuthRepository
import unnamed.isValidUrl
import unnamed.parseQuery

/**
 * urlBuilder receives the provider and the challenge and returns the URL. callbackHandler takes
 * the provider, code and verifier.
 */
class BrowserOAuthRepository(
    val storage: LegacyStorage,
    val urlBuilder: suspend (SocialProvider, String) -> String,
    val callbackHandler: suspend (SocialProvider, String, String) -> Unit
) : OAuthRepository {
    /**
     * Gives the time in milliseconds that is stored as started_at.
     */
    val clock: () -> Long = { System.currentTimeMillis() }

    override suspend fun startSignIn(provider: SocialProvider): String {
        // Wipes any earlier pending attempt first. commit is synchronous, and a false result
        // aborts with an IllegalStateException.
        if (!storage.prefs.edit().clear().commit()) {
            error(if (LanguageSettings.current == AppLanguage.Chinese) "无法保存登录状态" else "Couldn't save sign-in state")
        }

        // PKCE code verifier and its S256 challenge
        val verifier = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(ByteArray(32).also(SecureRandom()::nextBytes))
        // 32 random bytes encode to a 43-character URL-safe verifier. The challenge is its 32-byte
        // SHA-256 digest, which is also 43 characters without padding.
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
        )
        val url = urlBuilder(provider, challenge)
        val invalidUrlMessage = if (LanguageSettings.current == AppLanguage.Chinese) {
            "登录服务返回的授权地址不完整，请稍后重试。"
        } else {
            "The sign-in service returned an invalid authorization URL."
        }
        if (!isValidUrl(url)) {
            error(invalidUrlMessage)
        }
        // A malformed URI or query yields null and falls into the same error as a missing or blank
        // state.
        val state = runCatching {
            parseQuery(URI(url).rawQuery)["state"]
        }.getOrNull()
        if (state.isNullOrBlank()) {
            error(invalidUrlMessage)
        }
        val startedAt = clock()
        // Cleared again so the prefs hold only this attempt's four keys.
        val editor = storage.prefs.edit().clear()
        editor.putString("provider", provider.name)
            .putString("state", state)
            .putLong("started_at", startedAt)
            .putString("verifier", verifier)
        if (!editor.commit()) {
            error(if (LanguageSettings.current == AppLanguage.Chinese) "无法保存登录状态" else "Couldn't save sign-in state")
        }
        return url
    }

}
