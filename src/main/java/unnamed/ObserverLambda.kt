package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Kind 21: while in the composition, each resume after the startup check asks Play again, so a
 * forced update left in progress is offered again; the observer is removed on dispose.
 */
class ObserverLambda(
    private val lifecycle: Lifecycle,
    val kind: Int,
    private val model: AppUpdateViewModel,
    private val manager: AppUpdateManager,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && model.updateCheckStarted) {
                model.recheck(manager)
            }
        }
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}
