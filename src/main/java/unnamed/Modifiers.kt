package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier that chains start from. */
object Modifiers {
    @JvmField
    val EMPTY: Modifier.Companion = Modifier

    @JvmField
    val empty: Modifier.Companion = Modifier
}
