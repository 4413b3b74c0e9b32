package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

/**
 * The launcher a composition keeps: launches through the current registration in [holder]; the
 * composition unregisters it, never the caller.
 */
class LauncherWrapper(private val holder: LauncherHolder) : ActivityResultLauncher<IntentSenderRequest>() {
    override val contract: ActivityResultContract<IntentSenderRequest, *>
        get() = ResultContract(1)

    override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) {
        holder.launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
