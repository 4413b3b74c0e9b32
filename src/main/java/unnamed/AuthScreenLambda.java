/*
 * Supplies the body of a three-argument composable lambda in two forms picked by variant. Variant
 * 0 lays out an authentication form inside a BoxWithConstraints scope: a scrolling column with a
 * logo row, a title and subtitle chosen by AuthMode, and a card. The card holds the email field, a
 * register-only nickname field, the password field, legalText, the main button, an optional error
 * line and a mode toggle, and googleSignInButton follows the card. Any other variant builds a
 * LazyColumn whose content is a remembered v00. Both forms decode the composer flags, run or skip
 * through shouldExecute, and keep callback objects across recompositions with rememberedValue and
 * updateRememberedValue.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

import com.melvivo.play.R;
import com.melvivo.play.feature.auth.AuthKt;
import com.melvivo.play.feature.auth.AuthMode;
import com.melvivo.play.feature.backend.PageLoader;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The seven untyped fields are cast to different types in each branch of invoke, so a caller must
 * pass objects that match the variant it picks, or invoke throws ClassCastException.
 */
public final class AuthScreenLambda implements TriFunction {
    /**
     * 0 selects the form branch; every other value selects the LazyColumn branch.
     */
    public final int variant;

    /**
     * Cast to SignInState in variant 0 and to PageLoader otherwise; the form reads its mode,
     * validation, loading, email, name, password and error fields.
     */
    public final Object authState;

    /**
     * The one Function1 behind most callbacks: variant 0 wraps it in the email, nickname and
     * password change handlers, the Done action, the main button and the toggle, and passes it to
     * googleSignInButton; the other variant captures it in v00.
     */
    public final Function1 onEmailChanged;

    /**
     * In variant 0 the BringIntoViewRequester attached to the email field; otherwise a String
     * handed to v00.
     */
    public final Object emailState;

    /**
     * In variant 0 the BringIntoViewRequester attached to the password field; otherwise a
     * PageLoader handed to v00.
     */
    public final Object passwordState;

    /**
     * In variant 0 the FocusManager captured by the Done action, both legalText callbacks and the
     * main button's handler; otherwise a String.
     */
    public final Object formState;

    /**
     * Variant 0 casts it to Function0 and pairs it with the FocusManager for legalText's first
     * callback; the other variant casts it to Function1 for v00.
     */
    public final Function onAuthChanged;

    /**
     * In variant 0 the Function0 paired with the FocusManager for legalText's second callback;
     * otherwise a String.
     */
    public final Object onConfirmChanged;

    /**
     * In variant 0 a MutableState whose Boolean value picks the password transformation and which
     * the trailing icon lambda also receives; otherwise a PageLoader.
     */
    public final Object passwordVisible;

    /**
     * Parameters are stored in a different order from the field declarations, with variant last:
     * obj becomes authState and obj5 becomes onConfirmChanged.
     */
    public AuthScreenLambda(Object obj, Function1 function1Lambda, Object obj2, Object obj3, Object obj4, Function ka1Var, Object obj5, Object obj6, int i) {
        this.variant = i;
        this.authState = obj;
        this.onEmailChanged = function1Lambda;
        this.emailState = obj2;
        this.passwordState = obj3;
        this.formState = obj4;
        this.onAuthChanged = ka1Var;
        this.onConfirmChanged = obj5;
        this.passwordVisible = obj6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // Returned by both branches; it is set to null only on the empty-range path of the spacing
        // clamp.
        Unit emitResult = Unit.INSTANCE;
        // Each rememberedValue() result is compared with this value, and a slot holding it has
        // never been written, so the callback is built and stored on that pass.
        Object sh4Var = Composer.Companion.getEmpty();
        Object obj4 = this.passwordVisible;
        Object obj5 = this.onConfirmChanged;
        Function ka1Var = this.onAuthChanged;
        Object obj6 = this.formState;
        Object obj7 = this.passwordState;
        Object obj8 = this.emailState;
        Object obj9 = this.authState;
        switch (i) {
            case 0: {
                SignInState uiState = (SignInState) obj9;
                BringIntoViewRequester quVar = (BringIntoViewRequester) obj8;
                BringIntoViewRequester quVar2 = (BringIntoViewRequester) obj7;
                FocusManager ot3Var = (FocusManager) obj6;
                Function0 idGenerator = (Function0) ka1Var;
                Function0 idGenerator2 = (Function0) obj5;
                MutableState mutableState = (MutableState) obj4;
                // For variant 0, obj carries the BoxWithConstraints scope (its density and
                // constraints); obj2 and obj3 carry the composer and the flag bits.
                BoxWithConstraintsScope muVar = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                // getClass() throws NullPointerException for a null scope before any composer call
                // is made.
                muVar.getClass();
                // When the flags carry no state for the scope (bits 1 and 2 clear),
                // composer.changed adds 4 if the scope differs from the last composition or 2 if
                // it matches.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(muVar) ? 4 : 2;
                }
                // changed is false only when the masked bits equal 18: flags 0x12 give 18, so
                // changed is false, while flags 0x14 give 0x10, so it is true.
                boolean changed = (iIntValue & 0x13) != 18;
                int forceFlag = iIntValue & 1;
                Composer composerImpl = composer;
                // The body runs when changed is true or bit 0 of the flags is set; otherwise
                // shouldExecute can return false, and skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute(changed, forceFlag)) {
                    // The top gap is 7% of the width and is then held within 36..64. With a
                    // maximum width of 600 the gap is 42. With 300 it is 21, raised to 36. When
                    // the width is unbounded it is infinite, so the gap becomes 64.
                    float fW = ConstraintScopes.maxWidth(muVar);
                    float floatTarget = fW * 0.07f;
                    float floatTarget2 = 36.0f;
                    float floatTarget3 = 64.0f;
                    if (Float.compare(floatTarget2, floatTarget3) <= 0) {
                        // Keep the top spacing between the minimum and the maximum
                        if (Float.compare(floatTarget, floatTarget2) < 0) {
                            floatTarget = floatTarget2;
                        } else if (Float.compare(floatTarget, floatTarget3) > 0) {
                            floatTarget = floatTarget3;
                        }
                        // Each of the three containers below follows the same sequence. The branch
                        // on getInserting() chooses between createNode and useNode, then START,
                        // SET_COMPOSITION_LOCALS and SET_MODIFIER are applied. Keep this order the
                        // same in all three.
                        Modifier ue2VI = Paddings.symmetric(ScrollKt.verticalScroll(SizeModifiers.fillSize, ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false), 23.0f, 0.0f);
                        Arrangement.Vertical mgVar = Arrangements.TOP;
                        Alignment.Horizontal jrVar = AppHelper.HORIZONTAL_START;
                        MeasurePolicy l40VarA = ColumnPolicies.create(mgVar, jrVar, composerImpl, 0);
                        // The composite key hash and the local map are read before the node starts
                        // and are handed to setUpdate together with SET_COMPOSITION_LOCALS.
                        int i2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap lazyScopeL = composerImpl.getCurrentCompositionLocalMap();
                        Modifier ue2VA = ModifierMaterializer.materialize(composerImpl, ue2VI);
                        UiNodes.companion.getClass();
                        // Nodes nest by start and end pairs: this outer column ends at the last
                        // endNode, the logo row ends right after the app name, and the card column
                        // ends after the toggle button, so each startReusableNode needs exactly
                        // one matching endNode.
                        composerImpl.startReusableNode();
                        boolean inserting = composerImpl.getInserting();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 ocVar = AppHelper.START;
                        ComposerUpdater.set(composerImpl, ocVar, l40VarA);
                        Function2 ocVar2 = AppHelper.SET_COMPOSITION_LOCALS;
                        WireStringFields.setUpdate(composerImpl, lazyScopeL, ocVar2, i2, composerImpl);
                        Function2 ocVar3 = AppHelper.SET_MODIFIER;
                        ComposerUpdater.commit(composerImpl);
                        ComposerUpdater.set(composerImpl, ocVar3, ue2VA);
                        // re2Var is the plain Modifier used as the base for every spacer height
                        // below, so the spacers carry no other modifiers.
                        Modifier.Companion re2Var = ModifierCompanion.instance;
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, floatTarget));
                        Alignment.Vertical krVar = AppHelper.VERTICAL_CENTER;
                        // The row spaces its children by 14 and centers them vertically, and its
                        // arrangement carries AlignmentRule(22).
                        MeasurePolicy fg3VarA = RowPolicies.rowPolicy(new SpacedArrangement(14.0f, true, new AlignmentRule(22)), krVar, composerImpl, 54);
                        int i3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap lazyScopeL2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier ue2VA2 = ModifierMaterializer.materialize(composerImpl, re2Var);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ocVar, fg3VarA);
                        WireStringFields.setUpdate(composerImpl, lazyScopeL2, ocVar2, i3, composerImpl);
                        ComposerUpdater.commit(composerImpl);
                        ComposerUpdater.set(composerImpl, ocVar3, ue2VA2);
                        UiComponents.AppLogo(40, 6, composerImpl);
                        // A weight of 1 with fill set to true gives the app name all the row width
                        // left after the size-40 logo and the 14 gap.
                        UiComponents.StyledText(StringResources.string(composerImpl, R.string.app_name), 23, 0L, true, RowScopeHolder.instance.weight(ModifierCompanion.instance, 1.0f, true), 1, 0.0f, composerImpl, 199728, 68);
                        composerImpl.endNode();
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 26.0f));
                        // Mode, validation and loading are read once from uiState and used by
                        // every branch below, so one pass works from a single consistent state.
                        AuthMode authMode = uiState.mode;
                        ValidationResult fieldErrors = uiState.validation;
                        boolean z2 = uiState.loading;
                        AuthMode authMode2 = AuthMode.Register;
                        int titleGroupKey;
                        int titleRes;
                        // Register picks create_account and any other mode picks welcome_back;
                        // each string goes into WireStringFields.d with its own key.
                        if (authMode == authMode2) {
                            titleGroupKey = -1279433082;
                            titleRes = R.string.create_account;
                        } else {
                            titleGroupKey = -1279431644;
                            titleRes = R.string.welcome_back;
                        }
                        UiComponents.StyledText(WireStringFields.d(composerImpl, titleGroupKey, titleRes, composerImpl, false), 34, 0L, true, null, 0, 0.0f, composerImpl, 3120, 116);
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 14.0f));
                        int subtitleGroupKey;
                        int subtitleRes;
                        // Register shows register_hint under the title and other modes show
                        // splash_tagline; the keys again differ per branch.
                        if (authMode == authMode2) {
                            subtitleGroupKey = -1279426715;
                            subtitleRes = R.string.register_hint;
                        } else {
                            subtitleGroupKey = -1279425306;
                            subtitleRes = R.string.splash_tagline;
                        }
                        UiComponents.StyledText(WireStringFields.d(composerImpl, subtitleGroupKey, subtitleRes, composerImpl, false), 14, ColorFactory.d(4290230462L), false, null, 0, 0.0f, composerImpl, 432, 120);
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 24.0f));
                        Modifier zz0VA = SizeModifiers.fillWidth;
                        // The background is applied before the padding, so the rounded-22
                        // CARD_COLOR background spans the full width and the fields sit 18 inside
                        // it.
                        Modifier ue2VI2 = Paddings.all(BackgroundModifiers.background(zz0VA, UiComponents.CARD_COLOR, PaddingDefaults.rounded(22.0f)), 18.0f);
                        MeasurePolicy l40VarA2 = ColumnPolicies.create(mgVar, jrVar, composerImpl, 0);
                        int i4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap lazyScopeL3 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier ue2VA3 = ModifierMaterializer.materialize(composerImpl, ue2VI2);
                        // The card column follows the same node sequence with the card modifier
                        // and stays open until after the toggle button.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ocVar, l40VarA2);
                        WireStringFields.setUpdate(composerImpl, lazyScopeL3, ocVar2, i4, composerImpl);
                        ComposerUpdater.commit(composerImpl);
                        ComposerUpdater.set(composerImpl, ocVar3, ue2VA3);
                        String email = uiState.email;
                        // The email field carries the email requester so it can be brought into
                        // view, and the test tag email identifies it in UI tests.
                        Modifier ue2VL = TestTags.testTag(BringIntoViewRequesterKt.bringIntoViewRequester(zz0VA, quVar), "email");
                        // enabled is the inverse of loading and goes to the three text fields, the
                        // main button, the toggle and googleSignInButton, so none of them accepts
                        // input while loading.
                        boolean enabled = !z2;
                        KeyboardOptions wt1Var = KeyboardOptionSets.options(6, 6, 115);
                        RoundedCornerShape wf3VarA = PaddingDefaults.rounded(16.0f);
                        String str = fieldErrors.emailError;
                        // z3 is the isError flag for the email field and is true exactly when
                        // emailError is non-null.
                        boolean z3 = str != null;
                        Function2 aVarB;
                        // Picks supportingText for the email field: the error lambda when
                        // emailError is set, mr5.b in register mode, and none otherwise. Each
                        // branch opens its own replace group key, so switching branches replaces
                        // the group rather than reading slots laid down by another branch.
                        if (str != null) {
                            composerImpl.startReplaceGroup(-1934779577);
                            aVarB = ComposableLambdas.lambda(-437330251, new al(uiState, 1), composerImpl);
                            composerImpl.endReplaceGroup();
                        } else if (authMode == authMode2) {
                            composerImpl.startReplaceGroup(-1934654926);
                            composerImpl.endReplaceGroup();
                            aVarB = mr5.b;
                        } else {
                            composerImpl.startReplaceGroup(-1934569336);
                            composerImpl.endReplaceGroup();
                            aVarB = null;
                        }
                        // The lambda is rebuilt only when the callback reports a change or the
                        // slot still holds the sentinel Composer.Empty, as on first composition. Otherwise
                        // the earlier instance is reused.
                        Function1 onEmailChangedLocal = this.onEmailChanged;
                        // rememberedValue returns the next slot in composition order, so each
                        // changed and rememberedValue pair below reads its own slot; reordering,
                        // adding or removing one shifts the slots of every pair that follows.
                        boolean zF2 = composerImpl.changed(onEmailChangedLocal);
                        Object objO2 = composerImpl.rememberedValue();
                        if (zF2 || objO2 == sh4Var) {
                            objO2 = new zk(onEmailChangedLocal, 1);
                            composerImpl.updateRememberedValue(objO2);
                        }
                        // Arguments fill OutlinedTextField by position: label mr5.c,
                        // supportingText aVarB and isError z3, with no visual transformation or
                        // keyboard actions, a single line and a rounded-16 shape.
                        OutlinedTextFieldKt.OutlinedTextField(email, (Function1) objO2, ue2VL, enabled, false, null, mr5.c, null, null, null, null, null, aVarB, z3, null, wt1Var, null, true, 0, 0, null, wf3VarA, null, composerImpl, 1572864, 12779520, 0, 6115248);
                        // The nickname field exists only in register mode. Both branches keep the
                        // startReplaceGroup/endReplaceGroup pair, and only the key differs.
                        if (authMode == authMode2) {
                            composerImpl.startReplaceGroup(-1934482690);
                            SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 12.0f));
                            String str2 = uiState.name;
                            Modifier ue2VL2 = TestTags.testTag(zz0VA, "nickname");
                            // The nickname field never reports an error and has no supporting
                            // text; its value comes from uiState.name and its handler wraps the
                            // same Function1 with tag 2.
                            KeyboardOptions wt1Var2 = KeyboardOptionSets.options(0, 6, 119);
                            RoundedCornerShape wf3VarA2 = PaddingDefaults.rounded(16.0f);
                            boolean zF3 = composerImpl.changed(onEmailChangedLocal);
                            Object objO3 = composerImpl.rememberedValue();
                            if (zF3 || objO3 == sh4Var) {
                                objO3 = new zk(onEmailChangedLocal, 2);
                                composerImpl.updateRememberedValue(objO3);
                            }
                            OutlinedTextFieldKt.OutlinedTextField(str2, (Function1) objO3, ue2VL2, enabled, false, null, mr5.d, null, null, null, null, null, null, false, null, wt1Var2, null, true, 0, 0, null, wf3VarA2, null, composerImpl, 1573248, 12779520, 0, 6127536);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1934037747);
                            composerImpl.endReplaceGroup();
                        }
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 12.0f));
                        String str3 = uiState.password;
                        // The password field is brought into view through the second requester and
                        // is tagged password.
                        Modifier ue2VL3 = TestTags.testTag(BringIntoViewRequesterKt.bringIntoViewRequester(zz0VA, quVar2), "password");
                        // The visibility flag selects VisualTransformation.None when true. When
                        // false, a new PasswordVisualTransformation is built on every pass.
                        VisualTransformation pwVisualTransformation = ((Boolean) mutableState.getValue()).booleanValue() ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation();
                        KeyboardOptions wt1Var3 = KeyboardOptionSets.options(7, 7, 115);
                        // The bitwise | makes both changed calls run on every pass; a
                        // short-circuit || would skip the second call once the first returned true
                        // and leave its slot unrecorded.
                        boolean zF4 = composerImpl.changed(ot3Var) | composerImpl.changed(onEmailChangedLocal);
                        Object objO4 = composerImpl.rememberedValue();
                        if (zF4 || objO4 == sh4Var) {
                            objO4 = new s(ot3Var, 4, onEmailChangedLocal);
                            composerImpl.updateRememberedValue(objO4);
                        }
                        Function1 function1Lambda = (Function1) objO4;
                        // Only the first KeyboardActions slot, onDone, is set, so the remembered
                        // lambda runs on the IME Done action and no other action has a handler.
                        KeyboardActions vt1Var = new KeyboardActions(function1Lambda, null, null, null, null, null);
                        RoundedCornerShape wf3VarA3 = PaddingDefaults.rounded(16.0f);
                        // isError follows passwordError, and the supportingText lambda al(uiState,
                        // 0) receives the same state.
                        boolean z5 = fieldErrors.passwordError != null;
                        boolean zF5 = composerImpl.changed(onEmailChangedLocal);
                        Object objO5 = composerImpl.rememberedValue();
                        if (zF5 || objO5 == sh4Var) {
                            objO5 = new zk(onEmailChangedLocal, 0);
                            composerImpl.updateRememberedValue(objO5);
                        }
                        // Beyond what the email field gets, the password field passes a trailing
                        // icon lambda built from uiState and the visibility state, the chosen
                        // transformation and the Done keyboard action.
                        OutlinedTextFieldKt.OutlinedTextField(str3, (Function1) objO5, ue2VL3, enabled, false, null, mr5.e, null, null, ComposableLambdas.lambda(-857129949, new f10(uiState, 3, mutableState), composerImpl), null, null, ComposableLambdas.lambda(1130864083, new al(uiState, 0), composerImpl), z5, pwVisualTransformation, wt1Var3, vt1Var, true, 0, 0, null, wf3VarA3, null, composerImpl, 806879232, 12779904, 0, 6032816);
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 8.0f));
                        // legalText gets two callbacks, each rebuilt when the FocusManager or its
                        // own Function0 changes: bl with 0 wraps idGenerator and bl with 1 wraps
                        // idGenerator2.
                        boolean zF6 = composerImpl.changed(ot3Var) | composerImpl.changed(idGenerator);
                        Object objO6 = composerImpl.rememberedValue();
                        if (zF6 || objO6 == sh4Var) {
                            objO6 = new bl(ot3Var, idGenerator, 0);
                            composerImpl.updateRememberedValue(objO6);
                        }
                        Function0 idGenerator3 = (Function0) objO6;
                        boolean zF7 = composerImpl.changed(ot3Var) | composerImpl.changed(idGenerator2);
                        Object objO7 = composerImpl.rememberedValue();
                        if (zF7 || objO7 == sh4Var) {
                            objO7 = new bl(ot3Var, idGenerator2, 1);
                            composerImpl.updateRememberedValue(objO7);
                        }
                        AuthKt.legalText(idGenerator3, (Function0) objO7, composerImpl, 0);
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 16.0f));
                        // The main button's click handler is rebuilt when either the FocusManager
                        // or the shared Function1 changes.
                        boolean zF8 = composerImpl.changed(ot3Var) | composerImpl.changed(onEmailChangedLocal);
                        Object objO8 = composerImpl.rememberedValue();
                        if (zF8 || objO8 == sh4Var) {
                            objO8 = new q7(ot3Var, 4, onEmailChangedLocal);
                            composerImpl.updateRememberedValue(objO8);
                        }
                        Function0 idGenerator4 = (Function0) objO8;
                        // The main button is 48 high, fills the card width and is tagged sign_in.
                        Modifier ue2VL4 = TestTags.testTag(SizeModifiers.height(zz0VA, 48.0f), "sign_in");
                        RoundedCornerShape wf3VarA4 = PaddingDefaults.rounded(14.0f);
                        PaddingValues defaultPadding = ButtonStyles.contentPadding;
                        // Its colors are built from ACCENT_COLOR and ON_ACCENT_COLOR, and its
                        // label lambda AuthFormContent(uiState, 0) receives the whole state.
                        ButtonKt.Button(idGenerator4, ue2VL4, enabled, wf3VarA4, ButtonStyles.colors(UiComponents.ACCENT_COLOR, UiComponents.ON_ACCENT_COLOR, 0L, 0L, composerImpl, 12), null, null, null, null, ComposableLambdas.lambda(1386624549, new AuthFormContent(uiState, 0), composerImpl), composerImpl, 805306416, 480);
                        String str4 = uiState.error;
                        // The two keys differ by one, so the null and non-null error cases are
                        // distinct groups; both branches close at the shared endReplaceGroup
                        // below.
                        if (str4 == null) {
                            composerImpl.startReplaceGroup(-1931963786);
                        } else {
                            composerImpl.startReplaceGroup(-1931963785);
                            SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 12.0f));
                            // The error line uses the theme's error color at size 12 and follows a
                            // 12 spacer.
                            UiComponents.StyledText(str4, 12, ColorSchemes.error(MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable)), false, null, 0, 0.0f, composerImpl, 48, 120);
                        }
                        composerImpl.endReplaceGroup();
                        // The toggle's handler is rebuilt only when the shared Function1 changes.
                        boolean zF9 = composerImpl.changed(onEmailChangedLocal);
                        Object objO9 = composerImpl.rememberedValue();
                        if (zF9 || objO9 == sh4Var) {
                            objO9 = new dl(onEmailChangedLocal, 1);
                            composerImpl.updateRememberedValue(objO9);
                        }
                        // The toggle is tagged toggle_auth_mode, and its label
                        // AuthFormContent(uiState, 1) reads the same state as the main button's
                        // label.
                        ButtonKt.TextButton((Function0) objO9, TestTags.testTag(zz0VA, "toggle_auth_mode"), enabled, null, null, null, null, null, null, ComposableLambdas.lambda(2044762290, new AuthFormContent(uiState, 1), composerImpl), composerImpl, 805306416, 504);
                        // Closes the card column, so what follows sits below the card in the outer
                        // column.
                        composerImpl.endNode();
                        // The Google button sits 20 below the card in its own replace group and
                        // shares enabled and the shared Function1.
                        composerImpl.startReplaceGroup(-1003447208);
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 20.0f));
                        AuthKt.googleSignInButton(enabled, onEmailChangedLocal, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(-1003139037);
                        composerImpl.endReplaceGroup();
                        SpacerLayout.spacer(composerImpl, SizeModifiers.height(re2Var, 32.0f));
                        // Closes the outer scrolling column that was opened at the start of the
                        // form.
                        composerImpl.endNode();
                    } else {
                        ContinuationErrors.h("Cannot coerce value to an empty range: maximum ", floatTarget3, " is less than minimum ", floatTarget2, 46);
                        emitResult = null;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return emitResult;
            }
            // In non-zero variants the fields hold PageLoaders and Strings, and obj is only
            // null-checked before a LazyColumn is emitted.
            default: {
                PageLoader pageLoader = (PageLoader) obj9;
                String str5 = (String) obj8;
                PageLoader pageLoader2 = (PageLoader) obj7;
                String str6 = (String) obj6;
                Function1 onAuthSelected = (Function1) ka1Var;
                String str7 = (String) obj5;
                PageLoader pageLoader3 = (PageLoader) obj4;
                Object kuVar = obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                kuVar.getClass();
                // changed is false only for a masked value of 16: flags 0x10 give 16, while flags
                // 0x11 give 17 and also set the force bit.
                boolean changed2 = (iIntValue2 & 0x11) != 16;
                int forceFlag2 = iIntValue2 & 1;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(changed2, forceFlag2)) {
                    Modifier zz0VA2 = SizeModifiers.fillSize;
                    // The list fills the available space and takes content padding values of 18,
                    // 8, 18 and 8.
                    PaddingValues contentPadding = Paddings.values(18.0f, 8.0f, 18.0f, 8.0f, 0);
                    Function1 onEmailChangedLocal = this.onEmailChanged;
                    // All eight captured values are compared, with changedInstance for the
                    // PageLoaders and changed for the rest. A change in any of them rebuilds v00.
                    boolean zH = composerImpl.changedInstance(pageLoader) | composerImpl.changed(onEmailChangedLocal) | composerImpl.changed(str5) | composerImpl.changedInstance(pageLoader2) | composerImpl.changed(str6) | composerImpl.changed(onAuthSelected) | composerImpl.changed(str7) | composerImpl.changedInstance(pageLoader3);
                    Object objO10 = composerImpl.rememberedValue();
                    // v00 captures all eight values, so rebuilding it whenever any one of them
                    // changes keeps the list content from reading stale values.
                    if (zH || objO10 == sh4Var) {
                        v00 v00Var = new v00(str5, pageLoader2, str6, str7, pageLoader3, pageLoader, onEmailChangedLocal, onAuthSelected);
                        composerImpl.updateRememberedValue(v00Var);
                        objO10 = v00Var;
                    }
                    // Only the modifier, the content padding and the remembered builder are
                    // supplied, and the other parameters are passed as null or false.
                    LazyDslKt.LazyColumn(zz0VA2, null, contentPadding, false, null, null, null, false, null, (Function1) objO10, composerImpl, 390, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return emitResult;
            }
        }
    }
}
