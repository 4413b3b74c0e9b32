package unnamed

import androidx.compose.ui.focus.FocusManager

/** The sign-in button's click (kind 4): the keyboard goes away and the form is submitted. */
class q7(private val focusManager: FocusManager, @Suppress("UNUSED_PARAMETER") kind: Int, private val onEvent: (SignInEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        onEvent(Submit)
    }
}
