package com.melvivo.play.feature.auth

/** What the sign-in view model asks its screen to do once. */
sealed interface SignInEffect {
    /** Open the provider's sign-in page in a browser tab. */
    data class OpenUrl(val url: String) : SignInEffect
}
