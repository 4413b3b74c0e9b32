package unnamed;

import androidx.compose.runtime.Composer;

import com.melvivo.play.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The text under a sign-in field: [field] 0 the password's (its error, else its length rule), 1 the
 * e-mail's error.
 */
public final class al implements Function2<Composer, Integer, Unit> {
    private final SignInState uiState;
    private final int field;

    public al(SignInState uiState, int field) {
        this.uiState = uiState;
        this.field = field;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String rule = StringResources.string(composer, R.string.password_rule);
            String passwordError = uiState.validation.passwordError;
            String text = field == 0 ? (passwordError != null ? passwordError : rule) : uiState.validation.emailError;
            // Mask 0x7ffe leaves every argument but the text at Text's defaults.
            MaterialTexts.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x7ffe);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
