/*
 * Sends a trimmed nickname to the gateway, stores the returned profile, reports the new name and
 * navigates back; failures only show a short toast.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import identity.UserInfo
import java.util.concurrent.CancellationException

internal suspend fun saveAccountName(
    runtime: GatewayRuntime,
    activity: Context,
    isSaving: MutableState<Boolean>,
    loadError: MutableState<String?>,
    displayName: MutableState<String>,
    profile: MutableState<UserInfo?>,
    onDisplayNameChange: (String?) -> Unit,
    onBack: () -> Unit,
) {
    isSaving.value = true
    loadError.value = null
    try {
        // The current avatar is resent along with the name, and the profile must already be
        // loaded.
        val updatedProfile = runtime.updateProfile(
            nickname = displayName.value.trim(),
            avatarUrl = profile.value!!.avatar,
        )
        profile.value = updatedProfile
        // Falls back to the typed text if the server name is blank: input "  Ana " with a blank
        // reply reports "Ana".
        onDisplayNameChange(updatedProfile.nickname.ifBlank { displayName.value.trim() })
        onBack()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Toast.makeText(
            activity.applicationContext,
            BackendUtils.toUserMessage(error),
            Toast.LENGTH_SHORT,
        ).show()
    } finally {
        isSaving.value = false
    }
}
