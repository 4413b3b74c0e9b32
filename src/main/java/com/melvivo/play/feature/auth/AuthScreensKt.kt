package com.melvivo.play.feature.auth

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.withFrameNanos

private suspend fun signInScreenEffect(
    state: SignInUiState,
    emailPosition: BringIntoViewRequester,
    passwordPosition: BringIntoViewRequester
) {
    // Wait one frame so the fields are laid out before scrolling to the first error.
    withFrameNanos {}
    when {
        // Email is checked first, so when both fields are invalid only the email field scrolls
        // into view.
        state.errors.emailError != null -> emailPosition.bringIntoView()
        state.errors.passwordError != null -> passwordPosition.bringIntoView()
    }
}
