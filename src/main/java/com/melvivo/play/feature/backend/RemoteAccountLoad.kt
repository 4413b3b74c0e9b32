/*
 * Fetches the profile into Compose state, raising a loading flag for the call and reporting any
 * failure through either a sign-in prompt or loadError.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import androidx.compose.runtime.MutableState
import identity.UserInfo
import java.util.concurrent.CancellationException
import unnamed.AuthPrompts

internal suspend fun loadAccount(
    runtime: GatewayRuntime,
    parentActivity: Context?,
    isLoadingProfile: MutableState<Boolean>,
    loadError: MutableState<String?>,
    profile: MutableState<UserInfo?>,
    displayName: MutableState<String>,
) {
    isLoadingProfile.value = true
    loadError.value = null
    try {
        val loadedProfile = runtime.getProfile()
        profile.value = loadedProfile
        displayName.value = profile.value!!.nickname
    } catch (error: CancellationException) {
        // Rethrown so cancellation ends the coroutine instead of surfacing as an error.
        throw error
    } catch (error: Exception) {
        // When a profile is already held, a failure asks for sign-in instead.
        if (profile.value != null) {
            AuthPrompts.showSignInRequired(parentActivity)
        } else {
            loadError.value = BackendUtils.toUserMessage(error)
        }
    } finally {
        isLoadingProfile.value = false
    }
}
