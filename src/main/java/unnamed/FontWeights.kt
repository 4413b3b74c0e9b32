/*
 * Exposes Compose font weights as Java-visible static fields. The fields bold and BOLD hold the
 * same weight.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Bold and FontWeight.Normal. */
object FontWeights {
    @JvmField
    val bold: FontWeight = FontWeight.Bold

    @JvmField
    val BOLD: FontWeight = FontWeight.Bold

    @JvmField
    val normal: FontWeight = FontWeight.Normal
}
