package com.melvivo.play

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.melvivo.play.feature.auth.AuthMode
import com.melvivo.play.feature.auth.SignInScreen
import com.melvivo.play.feature.main.LegalDocument
import unnamed.AppLogo
import unnamed.AppText
import unnamed.DarkTheme
import unnamed.EmailChanged
import unnamed.PasswordChanged
import unnamed.SignInEvent
import unnamed.SignInUiState
import unnamed.SocialAuth
import unnamed.Submit
import unnamed.SymbolButton
import unnamed.ToggleMode
import unnamed.VerificationCodeChanged
import unnamed.openInBrowser

/**
 * The sign-in screen: the e-mail form (sign in or register) over [SignInScreen], which holds the close button, the
 * Google button with its terms checkbox and the legal links. The form is the Kotlin rendition of the decompiled
 * AuthScreenLambda/AuthFormContent bodies.
 */
@Composable
fun SignInRoute(modifier: Modifier, uiState: SignInUiState, onEvent: (SignInEvent) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = DarkTheme.highlight,
            onPrimary = DarkTheme.onHighlight,
            onSurface = DarkTheme.primaryText,
            onSurfaceVariant = DarkTheme.secondaryText,
            outline = DarkTheme.divider,
        ),
    ) {
        Box(modifier) {
            SignInScreen(
                state = uiState,
                onSignIn = { provider -> onEvent(SocialAuth(provider)) },
                onClose = onDismiss,
                onTermsClick = { openLegalDocument(context, LegalDocument.Terms) },
                onPrivacyClick = { openLegalDocument(context, LegalDocument.Privacy) },
            )
            SignInForm(uiState, onEvent)
        }
    }
}

private fun openLegalDocument(context: Context, document: LegalDocument) {
    runCatching { openInBrowser(context, document.url) }
}

@Composable
private fun SignInForm(uiState: SignInUiState, onEvent: (SignInEvent) -> Unit) {
    val focusManager = LocalFocusManager.current
    var passwordVisible by remember { mutableStateOf(false) }
    val register = uiState.mode == AuthMode.Register
    val enabled = !uiState.isLoading
    val submit = {
        focusManager.clearFocus()
        onEvent(Submit)
    }
    BoxWithConstraints(Modifier.fillMaxSize().systemBarsPadding()) {
        // The top gap is 7% of the width, held within 36..64 dp; it keeps the form clear of the close button, and
        // the bottom gap keeps it clear of the Google button, the terms checkbox and the legal links.
        val topGap = (maxWidth * 0.07f).coerceIn(36.dp, 64.dp)
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = topGap, bottom = 200.dp)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 23.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppLogo(size = 40, iconSize = 10)
                AppText(stringResource(R.string.app_name), 23, bold = true)
            }
            Spacer(Modifier.height(28.dp))
            AppText(stringResource(if (register) R.string.create_account else R.string.welcome_back), 34, bold = true)
            Spacer(Modifier.height(6.dp))
            AppText(stringResource(if (register) R.string.register_hint else R.string.splash_tagline), 14, Color(0xFFB7B8BE))
            Spacer(Modifier.height(24.dp))
            OutlinedTextField(
                value = uiState.email,
                onValueChange = { onEvent(EmailChanged(it)) },
                modifier = Modifier.fillMaxWidth().testTag("email"),
                enabled = enabled,
                label = { Text(stringResource(R.string.email_label)) },
                supportingText = uiState.errors.emailError?.let { message -> { Text(message) } },
                isError = uiState.errors.emailError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                singleLine = true,
            )
            if (register) {
                OutlinedTextField(
                    value = uiState.name,
                    onValueChange = { onEvent(VerificationCodeChanged(it)) },
                    modifier = Modifier.fillMaxWidth().testTag("nickname"),
                    enabled = enabled,
                    label = { Text(stringResource(R.string.nickname_label)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true,
                )
            }
            OutlinedTextField(
                value = uiState.password,
                onValueChange = { onEvent(PasswordChanged(it)) },
                modifier = Modifier.fillMaxWidth().testTag("password"),
                enabled = enabled,
                label = { Text(stringResource(R.string.password_label)) },
                trailingIcon = {
                    SymbolButton(
                        if (passwordVisible) "◡" else "◉",
                        stringResource(if (passwordVisible) R.string.hide_password else R.string.show_password),
                    ) { passwordVisible = !passwordVisible }
                },
                supportingText = uiState.errors.passwordError?.let { message -> { Text(message) } },
                isError = uiState.errors.passwordError != null,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { submit() }),
                singleLine = true,
            )
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = submit,
                modifier = Modifier.fillMaxWidth().height(48.dp).testTag("sign_in"),
                enabled = enabled,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkTheme.highlight, contentColor = DarkTheme.onHighlight),
            ) {
                if (uiState.isLoading) {
                    CircularProgressIndicator(Modifier.size(20.dp), color = DarkTheme.onHighlight, strokeWidth = 2.dp)
                } else {
                    AppText(stringResource(if (register) R.string.register else R.string.sign_in), 14, DarkTheme.onHighlight, bold = true)
                }
            }
            uiState.error?.let { message ->
                Spacer(Modifier.height(12.dp))
                AppText(message, 12, MaterialTheme.colorScheme.error, modifier = Modifier.testTag("auth_error"))
            }
            TextButton(onClick = { onEvent(ToggleMode) }, modifier = Modifier.testTag("toggle_auth_mode"), enabled = enabled) {
                AppText(stringResource(if (register) R.string.have_account else R.string.need_account), 12, DarkTheme.highlight, bold = true)
            }
        }
    }
}
