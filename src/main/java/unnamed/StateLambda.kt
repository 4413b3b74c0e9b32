package unnamed

import androidx.compose.runtime.MutableState

/** Kind 11: a new value (the account's saved display name) goes into [state]. */
class StateLambda(private val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
