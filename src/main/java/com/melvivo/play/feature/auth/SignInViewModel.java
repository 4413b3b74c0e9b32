/*
 * Keeps the sign-in and registration form as a SignInState flow and turns each SignInEvent into a
 * new state. Field edits, mode toggles and browser failures only rewrite state. Submit validates
 * email and password locally and, when both pass, clears stored prefs, sets loading and launches
 * sign-in work; social and OAuth events also set loading and launch work. Every write goes through
 * a compareAndSet retry loop on mutableUiState, so an update built from a stale value is retried,
 * not lost.
 */
package com.melvivo.play.feature.auth;

import com.melvivo.play.i18n.AppLanguage;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AppLocale;
import unnamed.AuthRepository;
import unnamed.BaseViewModel;
import unnamed.BrowserUnavailable;
import unnamed.DispatchingFunction;
import unnamed.EmailChanged;
import unnamed.OAuthResult;
import unnamed.PasswordChanged;
import unnamed.SessionPrefs;
import unnamed.SignInEvent;
import unnamed.SignInState;
import unnamed.SocialAuth;
import unnamed.Submit;
import unnamed.ToggleMode;
import unnamed.Unreachable;
import unnamed.UserMessages;
import unnamed.ValidationResult;
import unnamed.VerificationCodeChanged;
import unnamed.du5;
import unnamed.nh0;
import unnamed.sx3;

public final class SignInViewModel extends BaseViewModel<SignInState, SignInEffect> {
   public final AuthRepository authRepository;
   public final CoroutineDispatcher dispatcher;
   public final SessionPrefs sessionPrefs;

   public SignInViewModel(AuthRepository authRepository, CoroutineDispatcher dispatcher, SessionPrefs sessionPrefs) {
      // Initial state: empty email, password and code, SignIn mode, no validation errors, not
      // loading, no message, not signed in.
      super(new SignInState("", "", "", AuthMode.SignIn, new ValidationResult(null, null), false, null, false));
      this.authRepository = authRepository;
      this.dispatcher = dispatcher;
      this.sessionPrefs = sessionPrefs;
   }

   public final void onEvent(SignInEvent event) {
      // Every event is dropped while loading or signed in, so a launched request cannot be
      // doubled.
      if (!((SignInState) uiState.getValue()).loading && !((SignInState) uiState.getValue()).signedIn) {
         if (event instanceof EmailChanged) {
            AuthMode mode = ((SignInState) uiState.getValue()).mode;
            AuthMode register = AuthMode.Register;
            EmailChanged emailChanged = (EmailChanged) event;
            // In Register mode the typed email goes through sx3.A0 with 24; in sign-in mode it is
            // stored as typed.
            String email = mode == register ? sx3.A0(24, emailChanged.email) : emailChanged.email;
            MutableStateFlow stateFlow = mutableUiState;
            Object expected;
            SignInState state;
            do {
               Object current;
               // If another writer changes the state between the read and the write, compareAndSet
               // fails and the copy is rebuilt from the fresh value.
               expected = current = stateFlow.getValue();
               // Mask 174 is binary 10101110 over the constructor's field order. It keeps
               // password, code, mode, loading and signedIn, and replaces email, validation and
               // message, so typing clears the message. ValidationResult.copy with 2 keeps only
               // the password error by the same rule.
               state = (SignInState) current;
               // The last argument is a bit mask of the fields that keep their current value.
            } while (!stateFlow.compareAndSet(expected, SignInState.copy(state, email, null, null, null,
                  ValidationResult.copy(state.validation, 2), false, null, false, 174)));
         } else {
            boolean isPasswordChange = event instanceof PasswordChanged;
            int emailValid = 1;
            if (isPasswordChange) {
               MutableStateFlow stateFlow = mutableUiState;
               Object expected;
               SignInState state;
               do {
                  Object current;
                  expected = current = stateFlow.getValue();
                  // Mask 173 replaces password, validation and message. Validation mask 1 keeps
                  // only the email error, so editing the password clears its own error.
                  state = (SignInState) current;
               } while (!stateFlow.compareAndSet(expected, SignInState.copy(state, null, ((PasswordChanged) event).password, null,
                     null, ValidationResult.copy(state.validation, 1), false, null, false, 173)));
            } else if (event instanceof VerificationCodeChanged) {
               MutableStateFlow stateFlow = mutableUiState;
               Object expected;
               SignInState state;
               do {
                  Object current;
                  expected = current = stateFlow.getValue();
                  // Mask 187 replaces only the code and the message, and leaves validation as it
                  // is.
                  state = (SignInState) current;
               } while (!stateFlow.compareAndSet(expected, SignInState.copy(state, null, null,
                     ((VerificationCodeChanged) event).code, null, null, false, null, false, 187)));
            } else if (event.equals(ToggleMode.INSTANCE)) {
               MutableStateFlow stateFlow = mutableUiState;
               Object expected;
               SignInState state;
               AuthMode nextMode;
               String email;
               do {
                  Object current;
                  expected = current = stateFlow.getValue();
                  state = (SignInState) current;
                  // SignIn flips to Register and any other mode flips to SignIn. Entering Register
                  // also passes the email through sx3.A0 with 24. Mask 166 replaces email, mode,
                  // validation (reset to no errors) and message.
                  AuthMode mode = state.mode;
                  nextMode = AuthMode.SignIn;
                  int toRegister;
                  if (mode == nextMode) {
                     toRegister = 1;
                  } else {
                     toRegister = 0;
                  }
                  if (toRegister != 0) {
                     nextMode = AuthMode.Register;
                  }
                  email = state.email;
                  if (toRegister != 0) {
                     email = sx3.A0(24, email);
                  }
               } while (!stateFlow.compareAndSet(expected, SignInState.copy(state, email, null, null, nextMode,
                     new ValidationResult(null, null), false, null, false, 166)));
            } else {
               boolean isSubmit = event.equals(Submit.INSTANCE);
               // Chinese text used in place of "Couldn't save sign-in state", shared by the Submit
               // and BrowserUnavailable paths.
               String saveFailedChinese = "\u65e0\u6cd5\u4fdd\u5b58\u767b\u5f55\u72b6\u6001";
               if (isSubmit) {
                  // This snapshot is what the launched sign-in work receives, even though state is
                  // rewritten below.
                  SignInState submitted = (SignInState) uiState.getValue();
                  String email = submitted.email;
                  String password = submitted.password;
                  int registering = submitted.mode == AuthMode.Register ? 1 : 0;
                  AppLanguage language = AppLocale.getCurrent();
                  CopyLang copyLang = AppLocale.getCurrent().getCopyLang();
                  // Email checks run on the result of sx3.B0, while the password length is
                  // measured as typed.
                  String trimmedEmail = sx3.B0(email).toString();
                  CopyLang chinese = CopyLang.Chinese;
                  String passwordLengthError;
                  if (copyLang == chinese) {
                     passwordLengthError = "\u5bc6\u7801\u957f\u5ea6\u987b\u4e3a 8\u201316 \u4e2a\u5b57\u7b26";
                  } else {
                     passwordLengthError = "Password must be 8\u201316 characters";
                  }
                  ValidationResult validation;
                  emailChecked: {
                     // Register mode checks email length first. A length outside 6 to 24, such as
                     // 4 for "ab@c", records a length error and skips the format check. Sign-in
                     // mode and in-range lengths fall through to the format check.
                     if (registering != 0) {
                        int emailLength = trimmedEmail.length();
                        if (6 > emailLength || emailLength >= 25) {
                           int registerPasswordLength;
                           // The password must be 8 to 16 characters on every path; 7 or 17 gives
                           // the length error.
                           validation = new ValidationResult(copyLang == chinese
                                 ? "\u90ae\u7bb1\u957f\u5ea6\u987b\u4e3a 6\u201324 \u4e2a\u5b57\u7b26"
                                 : "Email must be 6\u201324 characters",
                                 8 <= (registerPasswordLength = password.length()) && registerPasswordLength < 17
                                       ? null : passwordLengthError);
                           break emailChecked;
                        }
                     }
                     List parts = sx3.u0(trimmedEmail, new char[]{'@'});
                     formatValid: {
                        formatInvalid: {
                           if (trimmedEmail.length() <= 254 && parts.size() == 2) {
                              int localLength = ((String) parts.get(0)).length();
                              if (1 <= localLength && localLength < 65) {
                                 CharSequence localPart = (CharSequence) parts.get(0);
                                 // The local part must pass the leading-dot test and two sx3 dot
                                 // checks, and may hold only letters, digits and . _ % + -. The
                                 // domain must satisfy sx3.d0 with '.'.
                                 if ((localPart.length() <= 0 || !du5.m(localPart.charAt(0), '.', false))
                                       && !sx3.e0((CharSequence) parts.get(0), '.')
                                       && !sx3.c0((CharSequence) parts.get(0), "..", false)
                                       && new Regex("[A-Za-z0-9._%+-]+").matches((CharSequence) parts.get(0))
                                       && sx3.d0((CharSequence) parts.get(1), '.')) {
                                    List labels = sx3.u0((CharSequence) parts.get(1), new char[]{'.'});
                                    if (!labels.isEmpty()) {
                                       // Each domain label must be 1 to 63 letters, digits and
                                       // inner hyphens, so "-x" in "b.-x.com" fails. Any failing
                                       // label jumps to the invalid case.
                                       for (String label : (List<String>) labels) {
                                          int labelLength = label.length();
                                          if (1 <= labelLength && labelLength < 64 && new Regex("[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?").matches(label)) {
                                             continue;
                                          }
                                          break formatInvalid;
                                       }
                                    }
                                    String topLevel = (String) parts.get(1);
                                    int lastDot = StringsKt.lastIndexOf(topLevel, '.', StringsKt.getLastIndex(topLevel), false);
                                    if (lastDot != -1) {
                                       topLevel = topLevel.substring(lastDot + 1, topLevel.length());
                                    }
                                    for (int index = 0; index < topLevel.length(); index++) {
                                       if (Character.isLetter(topLevel.charAt(index))) {
                                          break formatValid;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                        // Every failed format check above falls through to here.
                        emailValid = 0;
                     }
                     int passwordLength;
                     // Both errors are computed together, so email and password problems can show
                     // at once.
                     validation = new ValidationResult(emailValid != 0 ? null
                           : copyLang == CopyLang.Chinese
                           ? "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u90ae\u7bb1\u5730\u5740"
                           : "Enter a valid email address",
                           8 <= (passwordLength = password.length()) && passwordLength < 17 ? null : passwordLengthError);
                  }
                  MutableStateFlow stateFlow = mutableUiState;
                  Object expected;
                  SignInState updated;
                  do {
                     Object current;
                     expected = current = stateFlow.getValue();
                     SignInState state = (SignInState) current;
                     // Mask 239 replaces only validation, leaving the typed fields untouched.
                     updated = SignInState.copy(state, null, null, null, null, validation, false, null, false, 239);
                  } while (!stateFlow.compareAndSet(expected, updated));
                  if (validation.emailError == null && validation.passwordError == null) {
                     SessionPrefs prefs = this.sessionPrefs;
                     // Before a sign-in attempt, stored prefs are cleared with a synchronous
                     // commit. If commit reports failure, a localized message is shown and the
                     // event ends without loading. The cast means sessionPrefs must be a
                     // BrowserOAuthRepository here.
                     if (prefs != null
                           && !((BrowserOAuthRepository) prefs).getStorage().prefs.edit().clear().commit()) {
                        AppLanguage currentLanguage = AppLocale.getCurrent();
                        UserMessages.show(AppLocale.getCurrent() != AppLanguage.Chinese
                              ? "Couldn't save sign-in state" : saveFailedChinese);
                        return;
                     }
                     // Mask 223 sets loading to true, which blocks further events until the
                     // launched work changes state.
                     MutableStateFlow loadingFlow = mutableUiState;
                     Object loadingExpected;
                     SignInState loadingState;
                     do {
                        Object current;
                        loadingExpected = current = loadingFlow.getValue();
                        loadingState = (SignInState) current;
                     } while (!loadingFlow.compareAndSet(loadingExpected, SignInState.copy(loadingState, null, null, null, null,
                           null, true, null, false, 223)));
                     launch((scope, continuation) -> new SignInOnEvent7(this, submitted).invoke(continuation));
                     return;
                  }
               } else if (event instanceof SocialAuth) {
                  // With sessionPrefs present, loading is set and the message cleared (mask 159)
                  // before the social sign-in work launches.
                  if (this.sessionPrefs != null) {
                     MutableStateFlow stateFlow = mutableUiState;
                     Object expected;
                     SignInState state;
                     do {
                        Object current;
                        expected = current = stateFlow.getValue();
                        state = (SignInState) current;
                     } while (!stateFlow.compareAndSet(expected, SignInState.copy(state, null, null, null, null, null, true,
                           null, false, 159)));
                     launch((scope, continuation) -> new SignInOnEvent10(this, event).invoke(continuation));
                     return;
                  }
                  // Without sessionPrefs, DispatchingFunction with 5 computes the new state and is
                  // invoked again on each retry.
                  DispatchingFunction update = new DispatchingFunction(event, 5);
                  MutableStateFlow stateFlow = mutableUiState;
                  Object current;
                  do {
                     current = stateFlow.getValue();
                  } while (!stateFlow.compareAndSet(current, update.invoke(current)));
               } else {
                  if (event instanceof OAuthResult) {
                     // An OAuth result always sets loading and launches work, whether or not
                     // sessionPrefs is set.
                     MutableStateFlow stateFlow = mutableUiState;
                     Object expected;
                     SignInState state;
                     do {
                        Object current;
                        expected = current = stateFlow.getValue();
                        state = (SignInState) current;
                     } while (!stateFlow.compareAndSet(expected, SignInState.copy(state, null, null, null, null, null, true,
                           null, false, 159)));
                     launch((scope, continuation) -> new SignInOnEvent12(this, event).invoke(continuation));
                     return;
                  }
                  if (event.equals(BrowserUnavailable.INSTANCE)) {
                     // Stored prefs are cleared as on Submit. Mask 191 then ends loading and sets
                     // a localized message asking the user to install or enable a browser.
                     SessionPrefs prefs = this.sessionPrefs;
                     if (prefs != null
                           && !((BrowserOAuthRepository) prefs).getStorage().prefs.edit().clear().commit()) {
                        AppLanguage currentLanguage = AppLocale.getCurrent();
                        UserMessages.show(AppLocale.getCurrent() != AppLanguage.Chinese
                              ? "Couldn't save sign-in state" : saveFailedChinese);
                        return;
                     }
                     MutableStateFlow stateFlow = mutableUiState;
                     Object expected;
                     SignInState state;
                     do {
                        Object current;
                        expected = current = stateFlow.getValue();
                        state = (SignInState) current;
                        AppLanguage currentLanguage = AppLocale.getCurrent();
                     } while (!stateFlow.compareAndSet(expected,
                           SignInState.copy(state, null, null, null, null, null, false,
                                 AppLocale.getCurrent() == AppLanguage.Chinese
                                       ? "\u65e0\u6cd5\u6253\u5f00\u6d4f\u89c8\u5668\uff0c\u8bf7\u5b89\u88c5\u6216\u542f\u7528\u6d4f\u89c8\u5668\u540e\u91cd\u8bd5\u3002"
                                       : "Couldn't open the browser. Please install or enable a browser.",
                                 false, 191)));
                  } else {
                     // Any other SignInEvent type reaches Unreachable.fail().
                     Unreachable.fail();
                  }
               }
            }
         }
      }
   }

   public SignInViewModel(AuthRepository authRepository, CoroutineDispatcher dispatcher, SessionPrefs sessionPrefs, int defaults,
         DefaultConstructorMarker marker) {
      // Bit 2 of defaults substitutes nh0.f for the dispatcher, and bit 4 substitutes null for
      // sessionPrefs, which disables the prefs-clearing and social-launch paths. authRepository
      // has no default.
      this(authRepository, (defaults & 2) != 0 ? nh0.f : dispatcher, (defaults & 4) != 0 ? null : sessionPrefs);
   }
}
