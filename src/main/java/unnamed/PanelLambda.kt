package unnamed

import androidx.compose.runtime.MutableState

/** Merged panel callbacks; kind 1 opens [panel] and reports the click to [onClick] (the overlay's episodes button). */
class PanelLambda(private val onClick: () -> Any?, private val panel: MutableState<Boolean>, private val kind: Int) : Action {
    override fun invoke(): Any? {
        panel.value = true
        return onClick()
    }
}
