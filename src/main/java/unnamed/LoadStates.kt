/*
 * Shared loading and error visuals: a 12.dp rounded artwork shape, a small centred spinner, and an
 * error message with a retry button. Both composables take the caller's modifier for size and
 * placement and a colour for their accent.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvivo.play.R

/** The corners of a cover or its placeholder. */
val ArtworkShape: Shape = RoundedCornerShape(12.dp)

/** A small spinner in [color], centred in [modifier]. */
@Composable
fun LoadingIndicator(modifier: Modifier, color: Color) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The spinner is always 22.dp with a 2.dp stroke, whatever size the modifier gives the
        // box.
        CircularProgressIndicator(Modifier.size(22.dp), color = color, strokeWidth = 2.dp)
    }
}

/** A load's error [message] with a retry button in [color]. */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit, modifier: Modifier, color: Color) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppText(message, 13, TextSecondary)
        // The button carries the test tag retry and calls onRetry directly. The message uses
        // TextSecondary, while the bold label uses the given colour.
        TextButton(onClick = onRetry, modifier = Modifier.testTag("retry")) {
            AppText(stringResource(R.string.retry), 13, color, bold = true)
        }
    }
}
