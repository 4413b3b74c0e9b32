/*
 * Lets Java code open a MaterialTheme, where each omitted argument takes the enclosing theme's
 * current value.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** MaterialTheme(colorScheme, shapes, typography) { content }. */
object ThemeHost {
    @Composable
    @JvmStatic
    fun theme(
        colorScheme: ColorScheme = MaterialTheme.colorScheme,
        shapes: Shapes = MaterialTheme.shapes,
        typography: Typography = MaterialTheme.typography,
        content: @Composable () -> Any?,
    ) {
        // The result of content is discarded, so any returning lambda fits.
        MaterialTheme(colorScheme, shapes, typography) { content() }
    }
}
