/*
 * Draws the password field's trailing toggle: a symbol button whose glyph and spoken description
 * follow passwordVisible, and whose click flips that state. The kind argument is accepted but not
 * kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.melvivo.play.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The password field's trailing icon (kind 3): a button that shows or hides the password, disabled
 * while a request runs.
 */
public final class f10 implements Function2<Composer, Integer, Unit> {
    private final SignInState uiState;
    private final MutableState<Boolean> passwordVisible;

    public f10(SignInState uiState, int kind, MutableState<Boolean> passwordVisible) {
        this.uiState = uiState;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Compose skips the body when the low bits of changed are 2 (inputs unchanged) and
        // skipping is allowed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean visible = passwordVisible.getValue();
            String description = StringResources.string(composer, visible ? R.string.hide_password : R.string.show_password);
            AppTextKt.SymbolButton(visible ? "\u25e1" : "\u25c9", description, () -> {
                // loading is read at the moment of the tap, so a tap while a request runs leaves
                // the visibility as it is.
                if (!uiState.loading) {
                    passwordVisible.setValue(!visible);
                }
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
