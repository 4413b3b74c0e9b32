package unnamed

import com.melvivo.play.feature.auth.SocialProvider

/** Starts an OAuth sign-in and gives the address of the provider's page (BrowserOAuthRepository). */
interface SessionPrefs {
    suspend fun startSignIn(provider: SocialProvider): String
}

typealias OAuthRepository = SessionPrefs
