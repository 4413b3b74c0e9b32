package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.melvivo.play.framework.player.ShortVideoPlayer

/** Merged effects on a remembered state: kind 17 releases the player the state holds when its effect leaves. */
class StateLambdas(private val state: MutableState<ShortVideoPlayer?>, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            state.value?.release()
            state.value = null
        }
    }
}
