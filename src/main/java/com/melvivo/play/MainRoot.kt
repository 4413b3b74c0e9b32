package com.melvivo.play

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.melvivo.play.feature.backend.RemoteApp
import com.melvivo.play.feature.update.StartupAppUpdateHost
import com.melvivo.play.i18n.AppLanguage
import unnamed.UiComponents
import unnamed.UserIdentifierProvider

/**
 * The root of the main screen: starts the forced-update check, asks for the notification permission or fetches the push token once, signs out
 * when asked to and confirmed (with its toast on failure), and leaves the app on a second back press within 2 s; it
 * shows the tabs and routes of [RemoteApp].
 */
@Composable
fun MainRoot(activity: MainActivity, provider: UserIdentifierProvider) {
    StartupAppUpdateHost.StartupAppUpdate(currentComposer, 0)
    LaunchedEffect(Unit) { MainActivityAccessGrantedLambda(activity, provider).invoke(this) }
    val confirmLogout = remember { mutableStateOf(false) }
    val loggingOut = remember { mutableStateOf(false) }
    if (loggingOut.value) {
        LaunchedEffect(Unit) { MainActivityLogoutLambda(provider, activity, confirmLogout, loggingOut).invoke(this) }
    }
    val lastBack = remember { mutableLongStateOf(0L) }
    BackHandler {
        val now = System.currentTimeMillis()
        if (now - lastBack.longValue < 2_000) {
            activity.finish()
        } else {
            lastBack.longValue = now
            val text = if (AppLanguage.current == AppLanguage.Chinese) "再按一次退出" else "Press back again to exit"
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }
    val screen: @Composable () -> Unit = {
        Surface(Modifier.fillMaxSize()) {
            RemoteApp(onLogout = { confirmLogout.value = true })
        }
        if (confirmLogout.value) {
            AlertDialog(
                onDismissRequest = { if (!loggingOut.value) confirmLogout.value = false },
                confirmButton = {
                    TextButton(onClick = { loggingOut.value = true }, Modifier.testTag("logout-confirm"), enabled = !loggingOut.value) {
                        Text(stringResource(R.string.sign_out))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { confirmLogout.value = false }, enabled = !loggingOut.value) { Text(stringResource(R.string.cancel)) }
                },
                text = { Text(stringResource(R.string.logout_confirm)) },
            )
        }
    }
    // The app's own dark theme (UiComponents.ThemedSurface), whose light text the decompiled screens draw.
    UiComponents.ThemedSurface(rememberComposableLambda(-1_020_441_300, true, screen), currentComposer, 0)
}
