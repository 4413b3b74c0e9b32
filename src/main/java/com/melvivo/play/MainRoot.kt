package com.melvivo.play

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melvivo.play.feature.backend.RemoteApp
import com.melvivo.play.i18n.AppLanguage
import unnamed.UserIdentifierProvider

/**
 * The root of the main screen: asks for the notification permission or fetches the push token once, signs out
 * when asked to (with its toast on failure), and leaves the app on a second back press within 2 s; it shows the
 * tabs and routes of [RemoteApp].
 */
@Composable
fun MainRoot(activity: MainActivity, provider: UserIdentifierProvider) {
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
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            RemoteApp()
        }
    }
}
