/*
 * Checks for a Play in-app update once at startup, then opens Play's immediate update flow when a
 * pending update is handed in. The start effect calls launchImmediateUpdate, which guards
 * checkForUpdate with the model's updateCheckStarted flag so the check runs at most once per
 * model. The state effect calls awaitImmediateUpdate with a pending AppUpdateInfo. That function
 * waits for the lifecycle to reach RESUMED, clears the model's pendingUpdate and starts the flow
 * through the given launcher.
 */
package com.melvivo.play.feature.update

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.StartupAppUpdateModel

private suspend fun launchImmediateUpdate(
    model: StartupAppUpdateModel,
    manager: AppUpdateManager,
) {
    if (!model.updateCheckStarted) {
        // The flag is set before the suspending call, so a rerun of the effect while the check is
        // still running does not start a second check.
        model.updateCheckStarted = true
        model.checkForUpdate(manager, true)
    }
}

private suspend fun awaitImmediateUpdate(lifecycle: Lifecycle, model: StartupAppUpdateModel, manager: AppUpdateManager, launcher: ActivityResultLauncher<IntentSenderRequest>, pending: AppUpdateInfo?) {
    // A null pending value skips the lifecycle wait entirely.
    if (pending != null) {
        // Suspends until the UI reaches RESUMED before opening the Play update UI.
        lifecycle.withResumed {
            val current = model.pendingUpdate.value
            // This is an identity check. If pendingUpdate was cleared or replaced while waiting
            // for RESUMED, this captured info is stale and the flow is not opened for it.
            if (current !== pending) {
                return@withResumed
            }
            // Clearing the value before starting means a later run holding the same info fails the
            // identity check, so the Play UI opens at most once per info.
            model.pendingUpdate.value = null
            // Failures to start the flow are only logged, and the app carries on without updating.
            try {
                val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                val started = manager.startUpdateFlowForResult(pending, launcher, options)
                Log.d("PlayAppUpdate", "Play immediate update launched=$started")
            } catch (exception: Exception) {
                Log.d("PlayAppUpdate", "Cannot open Play update UI; continue normally", exception)
            }
        }
    }
}

/** StartupAppUpdate's start effect: the update check, once per model ([launchImmediateUpdate]). */
class `StartupAppUpdateKt$StartupAppUpdate$1$1`(
    private val model: StartupAppUpdateModel,
    private val manager: AppUpdateManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launchImmediateUpdate(model, manager)
    }
}

/** StartupAppUpdate's state effect: opens Play's immediate flow for [pending] once resumed ([awaitImmediateUpdate]). */
class `StartupAppUpdateKt$StartupAppUpdate$3$1`(
    private val pending: AppUpdateInfo?,
    private val lifecycle: Lifecycle,
    private val model: StartupAppUpdateModel,
    private val manager: AppUpdateManager,
    private val launcher: ActivityResultLauncher<IntentSenderRequest>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitImmediateUpdate(lifecycle, model, manager, launcher, pending)
    }
}
