package unnamed

import androidx.compose.ui.semantics.Role

/**
 * A semantics Role by its number (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image,
 * 6 DropdownList): the decompiled code builds Role with its private constructor, which Java can't
 * reach, so the number travels in this holder to [ClickableModifiers].
 */
class ClickRole(@JvmField val value: Int) {
    val role: Role
        get() = when (value) {
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> Role.Button
        }
}
