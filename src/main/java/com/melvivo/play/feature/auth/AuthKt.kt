/*
 * Builds the Compose sign-in UI and the helpers that go with it. SignInScreen holds the terms
 * checkbox state and passes it as the enabled flag into socialSignInButton. That function draws a
 * labelled divider and a Google button. Each click clears focus and then reports
 * SocialProvider.Google. Separately, signInErrorMessage turns sign-in failures into localized
 * text, oauthRepository wires a BrowserOAuthRepository to the GatewayRuntime, and performSignOut
 * clears the repository off the main thread.
 */
@file:JvmName("AuthKt")

package com.melvivo.play.feature.auth

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melvivo.play.R
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.backend.toUserMessage
import com.melvivo.play.i18n.AppLanguage
import com.squareup.wire.GrpcException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogo
import unnamed.AppText
import unnamed.DarkTheme
import unnamed.LanguageSettings
import unnamed.LegacyStorage
import unnamed.SignInEvent
import unnamed.SignInRepository
import unnamed.SignInUiState
import unnamed.SocialAuth
import unnamed.SymbolButton
import java.util.concurrent.CancellationException

/**
 * Places the sign-in actions at the bottom of a dark full-screen box and a close button at the top
 * end. From state, only status is read, and only as the effect key. onSignIn can fire only after
 * the checkbox is ticked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SignInScreen(
    state: SignInUiState,
    onSignIn: (SocialProvider) -> Unit,
    onClose: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // Starts unticked and uses plain remember, so it resets to false whenever this composable
    // leaves and re-enters composition.
    var termsAccepted by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // One requester is attached to the button column and the other to the checkbox row, and the
    // effect below drives both.
    val buttonsRequester = remember { BringIntoViewRequester() }
    val legalRequester = remember { BringIntoViewRequester() }

    // Runs on first composition and again only when status changes to a different value. The calls
    // suspend in sequence, so the legal row is requested after the buttons.
    LaunchedEffect(state.status) {
        // Keep the sign-in actions and the legal hint on screen when the status changes
        buttonsRequester.bringIntoView()
        legalRequester.bringIntoView()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF111216))
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // The column is aligned to BottomCenter, so the actions sit at the bottom edge inside
            // the system-bar padding.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(modifier = Modifier.bringIntoViewRequester(buttonsRequester)) {
                    // Focus is cleared before onSignIn is forwarded, so no input keeps focus while
                    // sign-in starts.
                    socialSignInButton(
                        enabled = termsAccepted,
                        onClick = { provider ->
                            focusManager.clearFocus()
                            onSignIn(provider)
                        }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.bringIntoViewRequester(legalRequester),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(checked = termsAccepted, onCheckedChange = { termsAccepted = it })
                    Box(modifier = Modifier.weight(1f)) {
                        legalText(onTermsClick = onTermsClick, onPrivacyClick = onPrivacyClick)
                    }
                }
            }
        }

        // Declared after the content box and given zIndex(1f), so it draws above the content and
        // stays tappable. The test tag gives UI tests a handle.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 6.dp)
                .zIndex(1f)
                .testTag("sign_in_close")
        ) {
            SymbolButton("×", stringResource(R.string.close), onClose)
        }
    }
}

/**
 * Builds one Text in which the terms and privacy parts are clickable link spans. The order is
 * prefix, terms, "&", privacy, with no spaces added, so any spacing must come from the string
 * resources.
 */
@Composable
fun legalText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val prefix = stringResource(R.string.auth_legal_prefix)
    val termsText = stringResource(R.string.terms_of_use)
    val privacyText = stringResource(R.string.privacy_policy)
    // Applies only to the link spans: they get primaryText while the rest of the line keeps the
    // secondaryText color set on Text.
    val linkStyle = SpanStyle(color = DarkTheme.primaryText, fontWeight = FontWeight.Normal)

    val annotatedString = buildAnnotatedString {
        append(prefix)
        // The tag "terms" names this annotation, and a tap on the span calls onTermsClick.
        withLink(
            LinkAnnotation.Clickable(
                "terms",
                TextLinkStyles(style = linkStyle),
                linkInteractionListener = { onTermsClick() }
            )
        ) {
            append(termsText)
        }
        // The literal "&" is not a resource, so it appears unchanged in every language.
        append("&")
        withLink(
            LinkAnnotation.Clickable(
                "privacy",
                TextLinkStyles(style = linkStyle),
                linkInteractionListener = { onPrivacyClick() }
            )
        ) {
            append(privacyText)
        }
    }

    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("auth_legal_hint"),
        color = DarkTheme.secondaryText,
        fontSize = 11.sp,
        fontFamily = DarkTheme.fontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 15.sp
    )
}

/**
 * Emits its rows without a wrapping layout, so the divider row, spacer and button stack inside the
 * caller's Column. Only Google is offered.
 */
@Composable
fun socialSignInButton(
    enabled: Boolean,
    onClick: (SocialProvider) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two dividers have equal weight and split the leftover width, which centres the label
        // between them.
        HorizontalDivider(modifier = Modifier.weight(1f), color = DarkTheme.divider)
        AppText(
            stringResource(R.string.other_sign_in_methods),
            12,
            DarkTheme.secondaryText,
            modifier = Modifier.padding(horizontal = 12.dp)
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = DarkTheme.divider)
    }
    Spacer(modifier = Modifier.height(16.dp))
    // enabled is passed through unchanged, and the click always reports SocialProvider.Google.
    socialButton(
        text = stringResource(R.string.continue_with_google),
        enabled = enabled,
        onClick = { onClick(SocialProvider.Google) }
    )
}

/**
 * The e-mail form's Google sign-in: the provider button, which works while [enabled] and once the terms
 * checkbox under it is ticked (plain remember, so it starts unticked), and that checkbox with the terms line.
 */
@Composable
fun googleSignInButton(
    enabled: Boolean,
    onEvent: (SignInEvent) -> Unit
) {
    // This state is separate from SignInScreen's checkbox, so ticking one does not affect the
    // other.
    var termsAccepted by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // The button is disabled when either enabled is false or the box is unticked.
    socialSignInButton(
        enabled = enabled && termsAccepted,
        onClick = { provider ->
            focusManager.clearFocus()
            onEvent(SocialAuth(provider))
        }
    )
    Spacer(modifier = Modifier.height(8.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = termsAccepted,
            onCheckedChange = { termsAccepted = it },
            modifier = Modifier.testTag("terms_checkbox")
        )
        // Unlike legalText, this is plain concatenated text with no clickable links, although the
        // parts come in the same order.
        AppText(
            stringResource(R.string.auth_legal_prefix) + stringResource(R.string.terms_of_use) + "&" +
                stringResource(R.string.privacy_policy),
            11,
            DarkTheme.secondaryText
        )
    }
}

/**
 * Surface ignores onClick while disabled. The test tag is fixed to "social_google" whatever text
 * is passed.
 */
@Composable
fun socialButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .testTag("social_google"),
        enabled = enabled,
        shape = RoundedCornerShape(22.dp),
        color = Color(0xFF25262C),
        contentColor = Color.White
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.signin_img_logo),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Shows a static centred logo, app name and tagline on the same background colour as the sign-in
 * screen.
 */
@Composable
fun splashScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF111216))
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppLogo(size = 76, iconSize = 6)
            Spacer(modifier = Modifier.height(22.dp))
            AppText(stringResource(R.string.app_name), 28, bold = true)
            Spacer(modifier = Modifier.height(16.dp))
            AppText(stringResource(R.string.splash_tagline), 14, Color(0xFFB7B8BE))
        }
    }
}

/**
 * Checks the exception type in a fixed order. Cancellation is rethrown so coroutine cancellation
 * keeps propagating instead of becoming a message, since Kotlin's coroutine CancellationException
 * is this JVM class.
 */
fun Exception.signInErrorMessage(
    provider: SocialProvider?
): String {
    if (this is CancellationException) throw this
    if (this is GrpcException) {
        // gRPC status codes: 16 UNAUTHENTICATED, 9 FAILED_PRECONDITION, 12 UNIMPLEMENTED
        return when (grpcStatus.code) {
            // Code 16 gives one fixed message in the current language, and provider is not used.
            16 -> {
                if (LanguageSettings.current == AppLanguage.Chinese) {
                    "登录已过期或无法验证，请重新发起登录。"
                } else {
                    "Sign-in expired or could not be verified. Please try again."
                }
            }

            // For example, provider Google in English gives "Google sign-in is not available on
            // the server yet.", while a null provider gives "Social sign-in ...". The Chinese text
            // puts the name between spaces or uses its own fallback word.
            9, 12 -> {
                val providerName = provider?.name ?: "Social"
                val englishMessage = "$providerName sign-in is not available on the server yet."
                val chineseProvider = provider?.name?.let { " $it " } ?: "第三方"
                val chineseMessage = "服务端尚未开通${chineseProvider}登录，请稍后重试。"
                if (LanguageSettings.current == AppLanguage.Chinese) chineseMessage else englishMessage
            }

            else -> toUserMessage()
        }
    }
    // This is the type thrown by error(), for example from BrowserOAuthRepository.startSignIn,
    // whose messages are already localized. They are shown as they are, and the fallback applies
    // only when the message is null.
    if (this is IllegalStateException)
        return message
            ?: if (LanguageSettings.current == AppLanguage.Chinese) {
                "登录服务返回的授权地址不完整，请稍后重试。"
            } else {
                "The sign-in service returned an invalid authorization URL."
            }
    // Any other exception, like gRPC codes other than 16, 9 and 12, uses toUserMessage.
    return toUserMessage()
}

/**
 * The runtime is looked up once and captured by both lambdas. Both pass the same redirect URI, so
 * the start and completion requests agree on it.
 */
fun Context.oauthRepository(): BrowserOAuthRepository {
    val runtime = GatewayRuntime.get(this)
    return BrowserOAuthRepository(
        storage = LegacyStorage(this),
        urlBuilder = { provider, challenge ->
            runtime.startOAuth(provider, challenge, "sampleapp://oauth/callback")
        },
        callbackHandler = { provider, code, verifier ->
            runtime.completeOAuth(provider, code, verifier, "sampleapp://oauth/callback")
        }
    )
}

/**
 * clear() runs on the IO dispatcher, and any exception it throws comes back as a failed Result
 * rather than being thrown to the caller.
 */
suspend fun SignInRepository.performSignOut(): Result<Unit> {
    return withContext(Dispatchers.IO) {
        runCatching { clear() }
    }
}
