package com.melvivo.play.feature.auth

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.melvivo.play.R
import com.melvivo.play.feature.main.LegalDocument
import unnamed.AuthScreenLambda
import unnamed.DarkTheme
import unnamed.SignInEvent
import unnamed.SignInUiState
import unnamed.SymbolButton
import unnamed.openInBrowser

/**
 * The sign-in screen: the e-mail form (sign in or register, the legal links, the Google button with its terms
 * checkbox), whose body is AuthScreenLambda's variant 0 inside BoxWithConstraints, and the close button over it.
 */
@Composable
fun SignInRoute(modifier: Modifier, uiState: SignInUiState, onEvent: (SignInEvent) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val emailPosition = remember { BringIntoViewRequester() }
    val passwordPosition = remember { BringIntoViewRequester() }
    val passwordVisible = remember { mutableStateOf(false) }
    // Keyed on the field errors, so a new validation result brings its first field into view once.
    LaunchedEffect(uiState.errors) {
        signInScreenEffect(uiState, emailPosition, passwordPosition)
    }
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = DarkTheme.highlight,
            onPrimary = DarkTheme.onHighlight,
            onSurface = DarkTheme.primaryText,
            onSurfaceVariant = DarkTheme.secondaryText,
            outline = DarkTheme.divider,
        ),
    ) {
        Box(modifier.background(Color(0xFF111216))) {
            val form = AuthScreenLambda(
                uiState,
                onEvent,
                emailPosition,
                passwordPosition,
                focusManager,
                { openLegalDocument(context, LegalDocument.Terms) },
                { openLegalDocument(context, LegalDocument.Privacy) },
                passwordVisible,
                0,
            )
            BoxWithConstraints(Modifier.fillMaxSize().systemBarsPadding()) {
                form.invoke(this, currentComposer, 0)
            }
            // Drawn after the form and raised with zIndex so it stays on top; outside systemBarsPadding, so its
            // offsets are measured from the raw screen edge.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 6.dp)
                    .zIndex(1f)
                    .testTag("sign_in_close")
            ) {
                SymbolButton("×", stringResource(R.string.close), onDismiss)
            }
        }
    }
}

private fun openLegalDocument(context: Context, document: LegalDocument) {
    runCatching { openInBrowser(context, document.url) }
}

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
