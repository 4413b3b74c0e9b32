package unnamed

import androidx.compose.runtime.MutableState

/**
 * Kind 17: the watch screen has taken the saved progress in [state]; it is cleared. Kind 20: a tap on
 * the watch page's video: the hold flag in [state] flips.
 */
class ParamLambda(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 20) state.value != true else null
    }
}
