/*
 * Builds the about screen as a column: the remote about content on top, a row of two text buttons
 * for the terms of use and the privacy policy below it. The three callbacks come from the caller
 * and are only passed on, so this object holds no state of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvivo.play.R
import com.melvivo.play.feature.backend.RemoteScreens

/** The about route: the app's version and the legal documents it ships, with their web versions a tap away. */
object AboutScreens {
    @Composable
    @JvmStatic
    fun AboutScreen(onBack: () -> Unit, onTerms: () -> Unit, onPrivacy: () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the remote content all the height the button row leaves, so the row
            // stays on screen however long that content is.
            Box(Modifier.weight(1f)) {
                RemoteScreens.aboutScreen(onBack)
            }
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                // trim() drops leading and trailing whitespace from the string resource before it
                // is shown; the test tags let UI tests find each button.
                TextButton(onClick = onTerms, Modifier.testTag("open-terms")) { Text(stringResource(R.string.terms_of_use).trim()) }
                TextButton(onClick = onPrivacy, Modifier.testTag("open-privacy")) { Text(stringResource(R.string.privacy_policy).trim()) }
            }
        }
    }
}
