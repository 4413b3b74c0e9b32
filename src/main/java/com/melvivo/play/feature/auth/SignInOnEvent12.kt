/*
 * Finishes browser OAuth sign-in when the OAuthResult callback arrives. The pending session saved
 * at launch is read from the repository's prefs, checked for age and matching state, and cleared;
 * then its provider and verifier are used to exchange the callback's code. Each failure is thrown
 * with a localized message, which the catch turns into the state's error and a failed "oauth"
 * analytics event.
 */
package com.melvivo.play.feature.auth

import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.i18n.AppLanguage
import java.security.MessageDigest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.OAuthResult

@Suppress("unused")
private class SignInOnEvent12(private val viewModel: SignInViewModel, private val event: SignInEvent) {
    @Suppress("unused")
    suspend operator fun invoke() = try {
            // A null sessionPrefs fails here, before any cast, and ends in the catch block like
            // every other failure.
            check(viewModel.sessionPrefs != null) { if (UiSettings.language == AppLanguage.Chinese) "登录已过期或无法验证，请重新发起登录。" else "Sign-in expired or could not be verified. Please try again." }
            withContext(viewModel.dispatcher) {
                val callback = event as OAuthResult
                val repository = viewModel.sessionPrefs as BrowserOAuthRepository
                val prefs = repository.storage.prefs
                // Session saved when the browser flow was started; any missing value means there is none.
                val pending = runCatching {
                    // An unrecognised provider name makes valueOf throw, and runCatching turns
                    // that into null as well.
                    PendingOAuthSession(
                        SocialProvider.valueOf(requireNotNull(prefs.getString("provider", null))),
                        requireNotNull(prefs.getString("state", null)),
                        prefs.getLong("started_at", 0L),
                        requireNotNull(prefs.getString("verifier", null)),
                    )
                }.getOrNull()
                val expiredMessage = "登录已过期或无法验证，请重新发起登录。"
                if (pending != null) {
                    // Example: started_at 1_000_000 and clock 1_500_000 give 500_000, inside the
                    // window; a clock behind started_at gives a negative value and fails.
                    // MessageDigest.isEqual compares the state bytes in constant time.
                    val elapsed = repository.clock() - pending.startedAt
                    // The round trip through the browser must finish within ten minutes and return the same state.
                    if (elapsed in 0L..600_000L &&
                        MessageDigest.isEqual(pending.state.toByteArray(), callback.state.toByteArray())
                    ) {
                        // Clearing comes before the error and code checks, so a verified session
                        // is used once and a repeated callback finds none; commit writes
                        // synchronously and returns false on failure.
                        if (!repository.storage.prefs.edit().clear().commit()) {
                            error(if (UiSettings.language == AppLanguage.Chinese) "无法保存登录状态" else "Couldn't save sign-in state")
                        }
                        if (!callback.error.isBlank()) {
                            error(if (UiSettings.language == AppLanguage.Chinese) "登录已取消或失败。" else "Sign-in was cancelled or failed.")
                        }
                        if (callback.code.isBlank()) {
                            error(if (UiSettings.language != AppLanguage.Chinese) "Sign-in expired or could not be verified. Please try again." else expiredMessage)
                        }
                        // Provider and verifier come from the stored session, not from the
                        // callback.
                        repository.exchangeCode(pending.provider, callback.code, pending.verifier)
                        return@withContext
                    }
                }
                // Reached when no session is stored, the window has passed or the states differ.
                error(if (UiSettings.language != AppLanguage.Chinese) "Sign-in expired or could not be verified. Please try again." else expiredMessage)
            }
            viewModel.state.update { it.copy(isSuccess = true, password = "", mode = AuthMode.SignIn) }
        } catch (e: Exception) {
            viewModel.state.update { it.copy(error = e.signInErrorMessage(null)) }
            JoyAnalytics.trackAuth(35, 8, "oauth", false)
        } finally {
            viewModel.state.update { it.copy(isLoading = false) }
        }
}
