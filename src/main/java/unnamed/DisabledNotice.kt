/*
 * Shows a full-screen notice to a guest on a tab that needs an account, with a button that calls
 * onSignIn. Text comes from string resources, so it follows the app's locale.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvivo.play.R

/** What a tab that needs an account shows a guest: why, and the way to sign in. */
object DisabledNotice {
    @Composable
    @JvmStatic
    fun show(onSignIn: () -> Unit) {
        // Fills the screen inside 24dp of padding. The items are centred vertically with 16dp
        // between them, and centred horizontally. The "sign-in-notice" tag lets UI tests find the
        // notice.
        Column(
            Modifier.fillMaxSize().padding(24.dp).testTag("sign-in-notice"),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.register_hint))
            // The button only calls onSignIn, so any navigation is up to the caller. The "sign-in"
            // tag marks it for tests.
            Button(onClick = onSignIn, modifier = Modifier.testTag("sign-in")) { Text(stringResource(R.string.sign_in)) }
        }
    }
}
