package com.melvivo.play.feature.backend

import android.content.Context
import androidx.compose.runtime.MutableState
import identity.UserInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The account page's save, as RemoteAccountLauncher launches it: [saveAccountName] with the page's state
 * (saving flag, error, typed name, loaded profile) and its callbacks (the new name, back).
 */
class `RemoteAccountKt$RemoteAccount$3$1$3$1$1`(
    private val runtime: GatewayRuntime,
    private val onDisplayNameChange: (String?) -> Any?,
    private val onBack: () -> Any?,
    private val context: Context,
    private val isSaving: MutableState<Boolean>,
    private val loadError: MutableState<String?>,
    private val displayName: MutableState<String>,
    private val profile: MutableState<UserInfo?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveAccountName(runtime, context, isSaving, loadError, displayName, profile, { onDisplayNameChange(it) }, { onBack() })
    }
}
