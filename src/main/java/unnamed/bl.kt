package unnamed

import androidx.compose.ui.focus.FocusManager

/** A legal link's click (kind 0 the terms, 1 the privacy policy): the keyboard goes away, then [open] runs. */
class bl(private val focusManager: FocusManager, private val open: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        open()
    }
}
