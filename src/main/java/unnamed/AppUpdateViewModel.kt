package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/** The startup update check under the name StartupAppUpdate.kt uses. */
typealias StartupAppUpdateModel = AppUpdateViewModel

/**
 * The startup update check: asks Play once whether an update is available, and holds the update a
 * forced (immediate) flow should open until the screen is resumed.
 */
class AppUpdateViewModel : ViewModel() {
    /** The update waiting for its flow to be opened; null when there is none. */
    val pendingUpdate = MutableStateFlow<AppUpdateInfo?>(null)

    @JvmField
    val state: StateFlow<AppUpdateInfo?> = pendingUpdate

    var updateCheckStarted = false

    /**
     * Asks Play for the app's update info; an available update of the wanted type, or an immediate
     * update already in progress, becomes [pendingUpdate]. A failed check (no store) is only logged.
     */
    suspend fun checkForUpdate(manager: AppUpdateManager, immediate: Boolean) {
        val info = try {
            manager.appUpdateInfo.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.d("PlayAppUpdate", "Update check failed; continue normally", e)
            return
        }
        val type = if (immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        val availability = info.updateAvailability()
        if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ||
            (availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type))
        ) {
            pendingUpdate.value = info
        }
    }

    /** On resume after the check: an immediate update left in progress is offered again. */
    fun recheck(manager: AppUpdateManager) {
        viewModelScope.launch { checkForUpdate(manager, true) }
    }
}
