/*
 * Forwards test tagging to TestTags and draws the player overlay's search action: an icon button
 * tagged "top_action" with a white search icon described by a string resource.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melvivo.play.R

object UiExtras {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = TestTags.testTag(modifier, tag)

    /** The player overlay's top-end action (search). */
    @Composable
    @JvmStatic
    fun actionButton(onClick: () -> Any?) {
        // The wrapper lambda drops whatever onClick returns, so IconButton gets the Unit callback
        // it expects.
        IconButton({ onClick() }, TestTags.testTag(Modifier, "top_action")) {
            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search), tint = Color.White)
        }
    }
}
