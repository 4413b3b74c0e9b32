package unnamed

import com.melvivo.play.feature.auth.SignInEffect

/** What the sign-in screen and the OAuth callback tell the sign-in view model. */
interface SignInEvent

/** The events that pick a way to sign in ([SocialAuth]). */
interface AuthMethod : SignInEvent

data class EmailChanged(@JvmField val email: String) : SignInEvent

data class PasswordChanged(@JvmField val password: String) : SignInEvent

/** The register form's nickname field changed. */
data class VerificationCodeChanged(@JvmField val code: String) : SignInEvent

/** Switch between signing in and registering. */
object ToggleMode : SignInEvent

object Submit : SignInEvent

/** The provider's answer that came back to the app's OAuth callback address. */
data class OAuthResult(@JvmField val code: String, @JvmField val error: String, @JvmField val state: String) : SignInEvent

/** No browser could open the provider's sign-in page. */
object BrowserUnavailable : SignInEvent

typealias AuthCallbackReceived = OAuthResult

typealias BrowserLaunchFailed = BrowserUnavailable

typealias OpenUrl = SignInEffect.OpenUrl
