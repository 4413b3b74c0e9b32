package unnamed

import androidx.compose.runtime.MutableState

/** Kind 17: the watch screen has taken the saved progress in [state]; it is cleared. */
class ParamLambda(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
