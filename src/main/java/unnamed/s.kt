package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** The password field's Done key (kind 4): the keyboard goes away and the form is submitted. */
class s(private val focusManager: FocusManager, @Suppress("UNUSED_PARAMETER") kind: Int, private val onEvent: (SignInEvent) -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        onEvent(Submit)
    }
}
