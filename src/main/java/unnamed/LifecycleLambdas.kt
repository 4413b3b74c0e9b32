/*
 * Pauses and resumes the player held in a Compose state as the lifecycle moves. It keeps one
 * observer registered for as long as the effect stays in the composition.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.melvivo.play.framework.player.ShortVideoPlayer

/**
 * Merged lifecycle effects: kind 1 pauses the player the state holds when the screen pauses and,
 * if it was playing then, plays it again on resume.
 */
class LifecycleLambdas(
    private val lifecycle: Lifecycle,
    private val state: MutableState<ShortVideoPlayer?>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each ON_PAUSE sets this from isPlayRequested, and ON_RESUME reads it. A player that was
        // not requested to play at pause time therefore stays paused on resume.
        var resume = false
        val observer = LifecycleEventObserver { _, event ->
            val player = state.value?.takeUnless { it.released } ?: return@LifecycleEventObserver
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    resume = player.isPlayRequested()
                    player.pause()
                }
                Lifecycle.Event.ON_RESUME -> if (resume) player.play()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            // Removing the observer on dispose stops lifecycle events from reaching the player
            // once the effect leaves the composition.
            override fun dispose() = lifecycle.removeObserver(observer)
        }
    }
}
