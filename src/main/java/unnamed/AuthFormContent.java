package unnamed;

import com.melvivo.play.R;
import com.melvivo.play.feature.auth.AuthMode;
import com.melvivo.play.framework.ui.BouncingLettersKt;

/**
 * One class serves two content blocks chosen by switchIndex: 0 shows the loading letters or the
 * form title, any other value shows the mode-switch prompt.
 */
public final class AuthFormContent implements la1 {
  public final AuthUiState authState;
  public final int switchIndex;

  public AuthFormContent(AuthUiState authState, int switchIndex) {
    this.switchIndex = switchIndex;
    this.authState = authState;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    gg3 scope = (gg3) scopeArg;
    int changed = (Integer) changedArg;
    qg4 result = qg4.a;
    db1 composer = (db1) composerArg;
    int textRes;
    int groupKey;
    switch (this.switchIndex) {
      case 0:
        scope.getClass();
        // When this check on changed fails, composer.U() is called instead and nothing is emitted.
        if (com.melvivo.play.R(changed & 1, (changed & 17) != 16)) {
          if (this.authState.loading) {
            // Each branch opens composer.a0 with its own key and closes with composer.p(false);
            // keep the keys distinct and the calls paired.
            composer.a0(1106331135);
            BouncingLettersKt.BouncingLetters(UiStrings.resource(composer, R.string.app_name), null, UiComponents.colorAccent, ez5.s(12), UiComponents.typed, 6.0F, composer, 199680, 2);
            composer.p(false);
          } else {
            composer.a0(1106338727);
            if (this.authState.mode == AuthMode.Register) {
              textRes = R.string.register;
              // Each string choice carries its own group key, passed along with textRes.
              groupKey = 1106340006;
            } else {
              textRes = R.string.sign_in;
              groupKey = 1106341253;
            }

            UiComponents.StyledText(WireStringFields.groupedString(composer, groupKey, textRes, composer, false), 14, UiComponents.colorAccent, true, null, 0, 0.0F, composer, 3120, 112);
            composer.p(false);
          }
        } else {
          composer.U();
        }

        return result;
      default:
        scope.getClass();
        if (com.melvivo.play.R(changed & 1, (changed & 17) != 16)) {
          // Register mode shows have_account; any other mode shows need_account.
          if (this.authState.mode == AuthMode.Register) {
            textRes = R.string.have_account;
            groupKey = -2078458889;
          } else {
            textRes = R.string.need_account;
            groupKey = -2078457513;
          }

          UiComponents.StyledText(WireStringFields.groupedString(composer, groupKey, textRes, composer, false), 12, UiComponents.colorHighlight, true, null, 0, 0.0F, composer, 3120, 112);
        } else {
          composer.U();
        }

        return result;
    }
  }
}
