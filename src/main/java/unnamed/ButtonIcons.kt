/*
 * Icons for the player overlay's buttons. Two fixed glyphs are stored as composable lambdas, and a
 * third switches with the favourite state.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The player overlay's round button glyphs, white on the dimmed circle. */
object ButtonIcons {
    /**
     * A play arrow with no content description, so the button around it has to supply any
     * accessibility label.
     */
    @JvmField
    val WATCH_FULL: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White) }

    @JvmField
    val CLEAN_SCREEN: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = null, tint = Color.White) }

    /**
     * Being composable, this must be called from composition; isFavorite picks both the glyph and
     * its tint on every call.
     */
    @Composable
    @JvmStatic
    fun favorite(isFavorite: Boolean) {
        // A favourite shows a filled heart tinted with colorHighlight, a packed colour read as a
        // ULong; otherwise it shows an outlined white heart.
        Icon(
            if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = null,
            tint = if (isFavorite) Color(UiComponents.colorHighlight.toULong()) else Color.White,
        )
    }
}
