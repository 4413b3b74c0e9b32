/*
 * Compose's start and top arrangements as static fields that Java callers can read.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    /**
     * start, START and ROW_DEFAULT all hold the same Arrangement.Start.
     */
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    /** A Row's default arrangement. */
    @JvmField
    val ROW_DEFAULT: Arrangement.Horizontal = Arrangement.Start
}
