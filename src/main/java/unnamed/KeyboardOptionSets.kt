package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(keyboardType, imeAction), whose constructor Java can't call (its parameters are value
 * classes). The mask is the constructor's default-argument mask: bit 2 leaves the keyboard type, bit 3 the IME
 * action at its default.
 */
object KeyboardOptionSets {
    @JvmStatic
    fun options(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
        keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
        imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeActionOf(imeAction),
    )

    private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
        1 -> KeyboardType.Text
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        else -> throw IllegalArgumentException("keyboard type $value")
    }

    private fun imeActionOf(value: Int): ImeAction = when (value) {
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> throw IllegalArgumentException("IME action $value")
    }
}
