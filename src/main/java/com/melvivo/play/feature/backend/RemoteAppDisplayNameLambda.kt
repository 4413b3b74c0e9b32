/*
 * Fills displayName with the signed-in user's trimmed nickname from the gateway profile. It leaves
 * displayName unchanged when the user is signed out, when the profile lookup throws, or when the
 * nickname is missing or blank.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import identity.UserInfo
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import unnamed.EpisodeApi

class RemoteAppDisplayNameLambda(val api: EpisodeApi, val context: Context, val displayName: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!api.isSignedIn()) return
        val info: UserInfo? = try {
            GatewayRuntime.getInstance(context).getProfile()
        } catch (_: Throwable) {
            null
        }
        val nick = info?.nickname?.trim().orEmpty()
        if (nick.isNotBlank()) displayName.value = nick
    }
}
