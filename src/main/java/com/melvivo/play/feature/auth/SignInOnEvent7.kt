/*
 * Runs password registration or sign-in against the GatewayAuthRepository, choosing by the mode in
 * the given state snapshot. The gateway call runs on the view model's dispatcher, and any
 * exception becomes a Result failure whose message comes from BackendUtils.describeError. One
 * state update then applies the outcome, and failures are also tracked under "register" or
 * "password".
 */
package com.melvivo.play.feature.auth

import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.BackendUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@Suppress("unused")
private class SignInOnEvent7(private val viewModel: SignInViewModel, private val current: SignInState) {
    @Suppress("unused")
    suspend operator fun invoke() {
            val authResult = withContext(viewModel.dispatcher) {
                var result: Result<Unit> = Result.success(Unit)
                if (current.mode == AuthMode.Register) {
                    // Only the display name is trimmed; email and password are sent exactly as
                    // entered.
                    val displayName = current.name.trim()
                    val gateway = viewModel.authRepository as GatewayAuthRepository
                    try {
                        // The gateway call suspends on the dispatcher. Any error is rewrapped with a
                        // readable message.
                        gatewayRegister(gateway, current.email, current.password, displayName)
                    } catch (e: Exception) {
                        result = Result.failure(IllegalStateException(BackendUtils.describeError(e)))
                    }
                } else {
                    val gateway = viewModel.authRepository as GatewayAuthRepository
                    try {
                        gatewaySignIn(gateway, current.email, current.password)
                    } catch (e: Exception) {
                        result = Result.failure(IllegalStateException(BackendUtils.describeError(e)))
                    }
                }
                result
            }
            // Success sets error to null, which clears any earlier message; the password is
            // cleared either way.
            viewModel.state.update { it.copy(isLoading = false, isSuccess = authResult.isSuccess, password = "", error = authResult.exceptionOrNull()?.message) }
            if (authResult.isFailure) {
                JoyAnalytics.trackAuth(35, 8, if (current.mode == AuthMode.Register) "register" else "password", false)
            }
        }
}
