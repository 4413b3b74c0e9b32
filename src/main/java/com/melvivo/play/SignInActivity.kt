/*
 * Hosts the sign-in screen: once access is granted it builds the view model and composes the
 * sign-in route, while side effects react to its state and events. Auth callbacks arrive as the
 * data URI of the starting intent or a later one, and onNewIntent bumps a counter so the callback
 * effect reruns. View-model effects open URLs in a browser and report failures back as events. On
 * success a localized toast is shown and dismissSignIn closes the screen.
 */
package com.melvivo.play

import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.auth.AuthMode
import com.melvivo.play.feature.auth.SignInRoute
import com.melvivo.play.feature.auth.SignInViewModel
import com.melvivo.play.i18n.AppLanguage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.AppViewModelFactory
import unnamed.AuthCallbackReceived
import unnamed.BrowserLaunchFailed
import unnamed.OpenUrl
import unnamed.openInBrowser
import unnamed.parseAuthCallback

class SignInActivity : BaseActivity() {

    private lateinit var model: SignInViewModel
    /**
     * Only changes to this value matter: each increment gives the callback effect below a new key,
     * which restarts it.
     */
    private var newIntentCounter by mutableIntStateOf(0)

    override fun onAccessGranted() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        // The provider keeps one SignInViewModel per activity store, so its state survives
        // configuration changes.
        model = ViewModelProvider(this, AppViewModelFactory(this))[SignInViewModel::class.java]
        setScreenContent {
            val uiState by model.uiState.collectAsStateWithLifecycle()
            // Runs again for every new intent so an auth callback in its data URI is handled once.
            LaunchedEffect(newIntentCounter) {
                val currentIntent = intent
                val callback = parseAuthCallback(currentIntent?.data)
                if (callback != null) {
                    val (first, second, third) = callback
                    model.onEvent(AuthCallbackReceived(first, second, third))
                    // Clearing the data means that when the composition is recreated and this
                    // effect runs again, it finds no callback to send a second time.
                    currentIntent?.data = null
                }
            }
            LaunchedEffect(Unit) {
                // Each value sent to the channel is received once, by this single collector.
                model.effects.receiveAsFlow().collectLatest { effect ->
                    when (effect) {
                        is OpenUrl -> {
                            // Any exception thrown while launching the browser is turned into a
                            // BrowserLaunchFailed event instead of crashing the activity.
                            runCatching { openInBrowser(this@SignInActivity, effect.url) }
                                .onFailure { model.onEvent(BrowserLaunchFailed) }
                        }
                    }
                }
            }
            // Keyed on the flag, so this reruns whenever success changes; a false value does
            // nothing.
            LaunchedEffect(uiState.success) {
                if (uiState.success) {
                    val registered = uiState.mode == AuthMode.Register
                    val message = if (registered) {
                        if (AppLanguage.current == AppLanguage.Chinese) "注册成功" else "Account created"
                    } else {
                        if (AppLanguage.current == AppLanguage.Chinese) "登录成功" else "Signed in"
                    }
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    dismissSignIn()
                }
            }
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the event is logged once each time this content enters
                // composition.
                JoyAnalytics.logEvent(2, 6)
            }
            SignInRoute(
                modifier = Modifier.fillMaxSize(),
                uiState = uiState,
                onEvent = model::onEvent,
                onDismiss = ::dismissSignIn,
            )
        }
    }

    private fun dismissSignIn() {
        // Without the extra, the main screen is started as the root of a cleared task; with it,
        // finishing alone returns to whatever screen lies beneath.
        if (!intent.getBooleanExtra("return_to_main", false)) {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        finish()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Keep the return flag if either the previous or the new intent carries it.
        intent = newIntent.putExtra(
            "return_to_main",
            getIntent().getBooleanExtra("return_to_main", false) ||
                newIntent.getBooleanExtra("return_to_main", false)
        )
        // This comes after the intent is replaced, so the restarted effect reads the new data.
        newIntentCounter += 1
    }
}
