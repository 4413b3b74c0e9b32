/*
 * Draws a white back arrow in an IconButton tagged player_back, with the localized back string as
 * its content description.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.melvivo.play.R

/** The player overlay's leading (back) button. */
object LeadingButton {
    /**
     * Silences the deprecation warning on Icons.Filled.ArrowBack.
     */
    @Suppress("DEPRECATION")
    @Composable
    @JvmStatic
    fun render(onClick: () -> Any?) {
        // The result of onClick is dropped, because the button's lambda only calls it.
        IconButton({ onClick() }, Modifier.testTag("player_back")) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = Color.White)
        }
    }
}
