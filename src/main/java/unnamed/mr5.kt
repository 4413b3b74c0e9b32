package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvivo.play.R

/** The sign-in form's fixed field texts (the form's composable singletons). */
object mr5 {
    /** Under the e-mail field while registering: the address's length rule. */
    @JvmField
    val b: @Composable () -> Unit = { Text(stringResource(R.string.email_rule)) }

    /** The e-mail field's label. */
    @JvmField
    val c: @Composable () -> Unit = { Text(stringResource(R.string.email_label)) }

    /** The nickname field's label. */
    @JvmField
    val d: @Composable () -> Unit = { Text(stringResource(R.string.nickname_label)) }

    /** The password field's label. */
    @JvmField
    val e: @Composable () -> Unit = { Text(stringResource(R.string.password_label)) }
}
