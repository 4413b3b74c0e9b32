package com.melvivo.play

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.drarovel.accessguard.AccessGuard
import com.melvivo.play.i18n.AppLanguage
import kotlinx.coroutines.launch
import unnamed.AppLanguageStore
import unnamed.LaunchFinished

/**
 * The region gate of every screen. While the country check runs it shows the protected screen; when
 * access is granted it calls [onAccessGranted] once, which puts up the real content; when access is
 * denied it shows the blocked screen and finishes the app's tasks 2 s later (see [StateCollector]).
 */
abstract class ChineseActivity : ComponentActivity() {
    val accessGuard: AccessGuard get() = (application as ShortJoyApp).accessGuard

    /** Set once [onAccessGranted] has run. */
    var isLaunched = false

    /** Set once the finish of all tasks is scheduled. */
    var isForeground = false

    abstract fun onAccessGranted()

    /** Every screen starts in the language the user chose (LanguageSheet saves it), else the device's. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppLanguageStore.applySaved(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setProtectedContent()
        lifecycleScope.launch { ChineseActivityOnCreateLambda(this@ChineseActivity, savedInstanceState).invoke(this) }
    }

    private fun setProtectedContent() {
        val exit = ChineseActivitySetProtectedContentLambda(this)
        setContent {
            val state by accessGuard.manager.monitor.state.collectAsState()
            ProtectedScreen(blocked = state == LaunchFinished, onExit = exit)
        }
    }

    fun setComposeContent(content: @Composable () -> Unit) = setContent(content = content)

    /** Content given as a compiled composable lambda ((Composer, Int) -> Unit). */
    @JvmName("setComposeLambda")
    fun setComposeContent(content: Function2<Composer, Int, Any?>) = setContent { content(currentComposer, 0) }

    fun setScreenContent(content: @Composable () -> Unit) = setContent(content = content)

    fun finishAllTasks() {
        val tasks = getSystemService(ActivityManager::class.java)?.appTasks.orEmpty()
        if (tasks.isEmpty()) finishAffinity() else tasks.forEach { it.finishAndRemoveTask() }
    }

    fun exitApplication() = finishAllTasks()
}

typealias BaseActivity = ChineseActivity

@Composable
private fun ProtectedScreen(blocked: Boolean, onExit: () -> Unit) {
    val chinese = AppLanguage.current == AppLanguage.Chinese
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxSize().padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (blocked) {
                    Text(
                        if (chinese) "当前地区暂不提供服务" else "This app isn't available in your region.",
                        style = MaterialTheme.typography.titleMedium,
                    )
                } else {
                    CircularProgressIndicator()
                }
                Button(onClick = onExit) { Text(if (chinese) "退出" else "Exit") }
            }
        }
    }
}
