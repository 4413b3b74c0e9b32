/*
 * Compose content lambda for the auth form. switchIndex 0 draws the primary label: while
 * authState.loading is set it shows the app name as bouncing letters, and otherwise it shows the
 * register or sign-in text, chosen by authState.mode. Any other switchIndex draws the smaller
 * prompt text, have_account in register mode and need_account otherwise. Both branches read only
 * authState and return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.melvivo.play.R;
import com.melvivo.play.feature.auth.AuthMode;
import com.melvivo.play.framework.ui.BouncingLettersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AuthFormContent implements Function3<Object, Object, Object, Object> {
  public final SignInState authState;
  /**
   * 0 selects the primary label branch; every other value takes the default branch.
   */
  public final int switchIndex;

  public AuthFormContent(SignInState authState, int switchIndex) {
    this.switchIndex = switchIndex;
    this.authState = authState;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    RowScope scope = (RowScope) scopeArg;
    int changed = (Integer) changedArg;
    Unit result = Unit.INSTANCE;
    Composer composer = (Composer) composerArg;
    int textRes;
    int groupKey;
    switch (this.switchIndex) {
      case 0:
        // getClass throws NullPointerException on a null scope, so this acts as a null check; the
        // scope is not used otherwise.
        scope.getClass();
        // When this check on changed fails, composer.skipToGroupEnd() is called instead and nothing is emitted.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
          if (this.authState.loading) {
            // Each branch opens composer.startReplaceGroup with its own key and closes with composer.endReplaceGroup();
            // keep the keys distinct and the calls paired.
            composer.startReplaceGroup(1106331135);
            BouncingLettersKt.BouncingLetters(StringResources.string(composer, R.string.app_name), null, UiComponents.colorAccent, TextUnits.sp(12), UiComponents.typed, 6.0F, composer, 199680, 2);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(1106338727);
            // Any mode other than AuthMode.Register falls to the sign-in text, and each choice
            // passes its own group key to groupedString together with its string resource.
            if (this.authState.mode == AuthMode.Register) {
              textRes = R.string.register;
              groupKey = 1106340006;
            } else {
              textRes = R.string.sign_in;
              groupKey = 1106341253;
            }

            UiComponents.StyledText(WireStringFields.groupedString(composer, groupKey, textRes, composer, false), 14, UiComponents.colorAccent, true, null, 0, 0.0F, composer, 3120, 112);
            composer.endReplaceGroup();
          }
        } else {
          composer.skipToGroupEnd();
        }

        return result;
      default:
        scope.getClass();
        // Same masked test as the first branch: with changed = 16 the masked value equals 16 and
        // the first argument is false; with changed = 17 it is 17 and true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
          if (this.authState.mode == AuthMode.Register) {
            textRes = R.string.have_account;
            groupKey = -2078458889;
          } else {
            textRes = R.string.need_account;
            groupKey = -2078457513;
          }

          UiComponents.StyledText(WireStringFields.groupedString(composer, groupKey, textRes, composer, false), 12, UiComponents.colorHighlight, true, null, 0, 0.0F, composer, 3120, 112);
        } else {
          composer.skipToGroupEnd();
        }

        return result;
    }
  }
}
