/*
 * Runs after access is granted. It publishes the repository's user identifier to the activity,
 * then requests a push token if notifications are enabled. If they are not, on API 33 and later it
 * asks once for the notification permission.
 */
package com.melvivo.play

import android.Manifest
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import unnamed.AuthRepository
import unnamed.PushManager
import unnamed.UserIdentifierProvider

class MainActivityAccessGrantedLambda(
    private val activity: MainActivity,
    private val repository: AuthRepository
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): kotlin.Unit {
        val userId = (repository as UserIdentifierProvider).getUserIdentifier()
        activity.userIdState.value = userId
        if (PushManager.areNotificationsEnabled(activity)) {
            PushManager.requestToken(activity)
        } else if (Build.VERSION.SDK_INT >= 33) {
            // Ask for the notification permission only once, on the first start.
            val prefs = activity.getSharedPreferences("notification_permission", 0)
            if (!prefs.getBoolean("startup_requested", false)) {
                // The flag is saved before the launch, so the request is not repeated on later
                // starts even if the dialog is dismissed.
                prefs.edit().putBoolean("startup_requested", true).apply()
                activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
            }
        }
        return kotlin.Unit
    }
}
