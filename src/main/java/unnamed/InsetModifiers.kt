package unnamed

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Window-inset padding. */
object InsetModifiers {
    /**
     * The insets the app pads its content by: the system bars, as its Kotlin screens do with
     * systemBarsPadding() (the app draws edge to edge).
     */
    @JvmField
    val defaultInsets: (Modifier) -> Modifier = { it.systemBarsPadding() }

    @JvmStatic
    fun padding(modifier: Modifier, insets: (Modifier) -> Modifier): Modifier = insets(modifier)
}
