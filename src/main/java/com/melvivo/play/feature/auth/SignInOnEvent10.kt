/*
 * Starts browser social sign-in for the SocialAuth event's provider: on the view model's
 * dispatcher the BrowserOAuthRepository returns a launch URL, which is sent as an OpenUrl effect.
 * Any exception becomes a provider-specific error in state, and the finally block clears loading
 * whatever the outcome.
 */
package com.melvivo.play.feature.auth

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.SocialAuth

@Suppress("unused")
private class SignInOnEvent10(private val viewModel: SignInViewModel, private val event: SignInEvent) {
    @Suppress("unused")
    suspend operator fun invoke() = try {
            val launchUrl = withContext(viewModel.dispatcher) {
                val provider = (event as SocialAuth).provider
                (viewModel.sessionPrefs as BrowserOAuthRepository).startSignIn(provider)
            }
            viewModel.state.update { it.copy(isLoading = false) }
            // The URL is sent only after startSignIn returns, so a failure there skips this
            // effect.
            viewModel.effects.send(SignInEffect.OpenUrl(launchUrl))
        } catch (e: Exception) {
            val msg = e.signInErrorMessage((event as SocialAuth).provider)
            viewModel.state.update { it.copy(error = msg) }
        } finally {
            viewModel.state.update { it.copy(isLoading = false) }
        }
}
