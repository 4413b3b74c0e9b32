/*
 * Coroutine body for logging out. It signs out through the repository, republishes the resulting
 * user identifier, shows a toast on failure and clears confirmLogout. loggingOut is cleared on
 * both the normal path and the throwing path.
 */
package com.melvivo.play

import android.widget.Toast
import com.melvivo.play.feature.auth.signOut
import kotlinx.coroutines.CoroutineScope
import unnamed.AuthRepository
import unnamed.UserIdentifierProvider
import unnamed.pi2

class MainActivityLogoutLambda(
    private val repository: AuthRepository,
    private val activity: MainActivity,
    private val confirmLogout: pi2<Boolean>,
    private val loggingOut: pi2<Boolean>
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): kotlin.Unit {
        try {
            val result = signOut(repository)
            val userId = (repository as UserIdentifierProvider).getUserIdentifier()
            activity.userIdState.value = userId
            if (result.isFailure) {
                // A failed sign-out that left no identifier is reported as a local-only logout. If
                // an identifier remains, it is reported as a logout failure.
                val resId = if (activity.userIdState.value == null) {
                    R.string.logout_local_only
                } else {
                    R.string.logout_failed
                }
                Toast.makeText(activity, activity.getString(resId), Toast.LENGTH_LONG).show()
            }
            confirmLogout.value = false
        } catch (th: Throwable) {
            // The catch covers every Throwable, cancellation included, so loggingOut is reset
            // before the error propagates.
            loggingOut.value = false
            throw th
        }
        loggingOut.value = false
        return kotlin.Unit
    }
}
