package unnamed

import androidx.compose.runtime.MutableState

/** Merged screen-mode callbacks; kind 1 turns the clean screen on (the overlay's clean-screen button). */
class ScreenModeLambda(private val cleanScreen: MutableState<Boolean>, private val kind: Int) : Action {
    override fun invoke(): Any? {
        cleanScreen.value = true
        return Unit
    }
}
