package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier that chains start from. */
object ModifierCompanion {
    @JvmField
    val instance: Modifier.Companion = Modifier
}
