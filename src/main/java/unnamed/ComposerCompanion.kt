package unnamed

import androidx.compose.runtime.Composer

/** Composer.Empty: what rememberedValue() returns for a slot not yet written. */
object ComposerCompanion {
    @JvmField
    val Empty: Any = Composer.Empty
}
