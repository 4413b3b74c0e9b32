package unnamed;

import com.melvivo.play.R;
import com.melvivo.play.feature.auth.AuthKt;
import com.melvivo.play.feature.auth.AuthMode;
import com.melvivo.play.feature.backend.PageLoader;

/**
 * One lambda with two bodies, picked by variant. Variant 0 draws the sign-in form. Any other value
 * draws a list. The same fields are cast to different types in each body.
 */
public final class AuthScreenLambda implements TriFunction {
    public final int variant;

    public final Object authState;

    public final Function1Lambda onEmailChanged;

    public final Object emailState;

    public final Object passwordState;

    public final Object formState;

    public final ka1 onAuthChanged;

    public final Object onConfirmChanged;

    public final Object passwordVisible;

    /**
     * The arguments do not arrive in field order. The first Object goes to authState, the next
     * three to emailState, passwordState and formState, and the final int to variant.
     */
    public AuthScreenLambda(Object obj, Function1Lambda function1Lambda, Object obj2, Object obj3, Object obj4, ka1 ka1Var, Object obj5, Object obj6, int i) {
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
        EmitResult emitResult = EmitResult.value;
        sh4 sh4Var = k70.a;
        Object obj4 = this.passwordVisible;
        Object obj5 = this.onConfirmChanged;
        ka1 ka1Var = this.onAuthChanged;
        Object obj6 = this.formState;
        Object obj7 = this.passwordState;
        Object obj8 = this.emailState;
        Object obj9 = this.authState;
        switch (i) {
            case 0: {
                AuthUiState uiState = (AuthUiState) obj9;
                qu quVar = (qu) obj8;
                qu quVar2 = (qu) obj7;
                ot3 ot3Var = (ot3) obj6;
                IdGenerator idGenerator = (IdGenerator) ka1Var;
                IdGenerator idGenerator2 = (IdGenerator) obj5;
                ew3 mutableState = (pi2) obj4;
                // For variant 0, obj carries the frame config and the packed size; obj2 and obj3
                // carry the composer and the flag bits.
                mu muVar = (mu) obj;
                l70 composer = (l70) obj2;
                int iIntValue = (Integer) obj3;
                // Dereferencing muVar makes a null first argument fail here with
                // NullPointerException.
                muVar.getClass();
                // When bits 1 and 2 are both clear, one of them is set: 4 if the call on muVar
                // returns true, else 2.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((db1) composer).f(muVar) ? 4 : 2;
                }
                // Drawing may be skipped only when bits 0x13 equal exactly 18, meaning 0x10 and
                // 0x02 are set and 0x01 is clear. For example, flags 0x12 give false and flags
                // 0x13 give true.
                boolean changed = (iIntValue & 0x13) != 18;
                int forceFlag = iIntValue & 1;
                db1 composerImpl = (db1) composer;
                if (com.melvivo.play.R(forceFlag, changed)) {
                    FrameConfig frameConfig = muVar.a;
                    long j = muVar.b;
                    // The top gap is 7% of the width and is then held within 36..64. With q90.g(j)
                    // converted to 600 the gap is 42. With 300 it is 21, raised to 36. When
                    // q90.c(j) is false the width is infinite, so the gap becomes 64.
                    float fW = q90.c(j) ? frameConfig.W(q90.g(j)) : Float.POSITIVE_INFINITY;
                    FloatTarget floatTarget = new FloatTarget(fW * 0.07f);
                    FloatTarget floatTarget2 = new FloatTarget(36.0f);
                    FloatTarget floatTarget3 = new FloatTarget(64.0f);
                    if (floatTarget2.compareTo(floatTarget3) <= 0) {
                        // Keep the top spacing between the minimum and the maximum
                        if (floatTarget.compareTo(floatTarget2) < 0) {
                            floatTarget = floatTarget2;
                        } else if (floatTarget.compareTo(floatTarget3) > 0) {
                            floatTarget = floatTarget3;
                        }
                        // Each of the three containers below follows the same sequence. The branch
                        // on composerImpl.S chooses between k and m0, then START,
                        // SET_COMPOSITION_LOCALS and SET_MODIFIER are applied. Keep this order the
                        // same in all three.
                        ue2 ue2VI = ix6.K(be3.I(gr3.c, be3.E(composerImpl), true), 23.0f, 0.0f, 2);
                        mg mgVar = sk2.f;
                        jr jrVar = AppHelper.VERTICAL_TOP;
                        l40 l40VarA = j40.a(mgVar, jrVar, composerImpl, 0);
                        int i2 = Long.hashCode(composerImpl.T);
                        LazyScope lazyScopeL = composerImpl.l();
                        ue2 ue2VA = tf4.A(composerImpl, ue2VI);
                        e70.e.getClass();
                        composerImpl.d0();
                        boolean inserting = composerImpl.S;
                        x51 nodeFactory = androidx.compose.ui.node.b.j0;
                        if (inserting) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.m0();
                        }
                        oc ocVar = AppHelper.START;
                        vt4.s(composerImpl, ocVar, l40VarA);
                        oc ocVar2 = AppHelper.SET_COMPOSITION_LOCALS;
                        WireStringFields.q(composerImpl, lazyScopeL, ocVar2, i2, composerImpl);
                        oc ocVar3 = AppHelper.SET_MODIFIER;
                        vt4.r(composerImpl);
                        vt4.s(composerImpl, ocVar3, ue2VA);
                        re2 re2Var = re2.c;
                        v55.a(composerImpl, gr3.d(re2Var, floatTarget.c));
                        kr krVar = AppHelper.HORIZONTAL_CENTER;
                        fg3 fg3VarA = eg3.a(new og(14.0f, true, new h7(22)), krVar, composerImpl, 54);
                        int i3 = Long.hashCode(composerImpl.T);
                        LazyScope lazyScopeL2 = composerImpl.l();
                        ue2 ue2VA2 = tf4.A(composerImpl, re2Var);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.m0();
                        }
                        vt4.s(composerImpl, ocVar, fg3VarA);
                        WireStringFields.q(composerImpl, lazyScopeL2, ocVar2, i3, composerImpl);
                        vt4.r(composerImpl);
                        vt4.s(composerImpl, ocVar3, ue2VA2);
                        UiComponents.AppLogo(40, 6, composerImpl);
                        UiComponents.StyledText(yo.w(composerImpl, R.string.app_name), 23, 0L, true, new wv1(1.0f, true), 1, 0.0f, composerImpl, 199728, 68);
                        composerImpl.p(true);
                        v55.a(composerImpl, gr3.d(re2Var, 26.0f));
                        // Mode decides every text and field below. loading disables all inputs and
                        // buttons through enabled.
                        AuthMode authMode = uiState.mode;
                        AuthFieldErrors fieldErrors = uiState.fieldErrors;
                        boolean z2 = uiState.loading;
                        AuthMode authMode2 = AuthMode.Register;
                        int titleGroupKey;
                        int titleRes;
                        // Each title resource has its own key constant. Keep a key with its
                        // resource when swapping strings, or the two modes share a key.
                        if (authMode == authMode2) {
                            titleGroupKey = -1279433082;
                            titleRes = R.string.create_account;
                        } else {
                            titleGroupKey = -1279431644;
                            titleRes = R.string.welcome_back;
                        }
                        UiComponents.StyledText(WireStringFields.d(composerImpl, titleGroupKey, titleRes, composerImpl, false), 34, 0L, true, null, 0, 0.0f, composerImpl, 3120, 116);
                        v55.a(composerImpl, gr3.d(re2Var, 14.0f));
                        int subtitleGroupKey;
                        int subtitleRes;
                        // The subtitle uses the same rule: one key per resource.
                        if (authMode == authMode2) {
                            subtitleGroupKey = -1279426715;
                            subtitleRes = R.string.register_hint;
                        } else {
                            subtitleGroupKey = -1279425306;
                            subtitleRes = R.string.splash_tagline;
                        }
                        UiComponents.StyledText(WireStringFields.d(composerImpl, subtitleGroupKey, subtitleRes, composerImpl, false), 14, ColorFactory.d(4290230462L), false, null, 0, 0.0f, composerImpl, 432, 120);
                        v55.a(composerImpl, gr3.d(re2Var, 24.0f));
                        zz0 zz0VA = gr3.a;
                        // The form card is filled with CARD_COLOR, rounded 22 and padded 18.
                        // Email, nickname and password are stacked inside it.
                        ue2 ue2VI2 = ix6.I(s24.d(zz0VA, UiComponents.CARD_COLOR, xf3.a(22.0f)), 18.0f);
                        l40 l40VarA2 = j40.a(mgVar, jrVar, composerImpl, 0);
                        int i4 = Long.hashCode(composerImpl.T);
                        LazyScope lazyScopeL3 = composerImpl.l();
                        ue2 ue2VA3 = tf4.A(composerImpl, ue2VI2);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.m0();
                        }
                        vt4.s(composerImpl, ocVar, l40VarA2);
                        WireStringFields.q(composerImpl, lazyScopeL3, ocVar2, i4, composerImpl);
                        vt4.r(composerImpl);
                        vt4.s(composerImpl, ocVar3, ue2VA3);
                        String email = uiState.email;
                        ue2 ue2VL = j24.L(tf4.e(zz0VA, quVar), "email");
                        boolean enabled = !z2;
                        wt1 wt1Var = new wt1(6, 6, 115);
                        wf3 wf3VarA = xf3.a(16.0f);
                        String str = fieldErrors.emailError;
                        // The error flag follows emailError only. The text under the field is the
                        // error when present, mr5.b in register mode, and nothing otherwise.
                        boolean z3 = str != null;
                        androidx.compose.runtime.internal.a aVarB;
                        if (str != null) {
                            composerImpl.a0(-1934779577);
                            aVarB = y63.B(-437330251, new al(uiState, 1), composerImpl);
                            composerImpl.p(false);
                        } else if (authMode == authMode2) {
                            composerImpl.a0(-1934654926);
                            composerImpl.p(false);
                            aVarB = mr5.b;
                        } else {
                            composerImpl.a0(-1934569336);
                            composerImpl.p(false);
                            aVarB = null;
                        }
                        // The lambda is rebuilt only when the callback reports a change or the
                        // slot still holds the sentinel k70.a, as on first composition. Otherwise
                        // the earlier instance is reused.
                        Function1Lambda onEmailChangedLocal = this.onEmailChanged;
                        boolean zF2 = composerImpl.f(onEmailChangedLocal);
                        Object objO2 = composerImpl.O();
                        if (zF2 || objO2 == sh4Var) {
                            objO2 = new zk(onEmailChangedLocal, 1);
                            composerImpl.j0(objO2);
                        }
                        o8.b(email, (Function1Lambda) objO2, ue2VL, enabled, null, mr5.c, null, null, aVarB, z3, null, wt1Var, null, true, 0, 0, wf3VarA, null, composerImpl, 1572864, 12779520, 6115248);
                        // The nickname field exists only in register mode. Both branches keep the
                        // a0/p(false) pair, and only the key differs.
                        if (authMode == authMode2) {
                            composerImpl.a0(-1934482690);
                            v55.a(composerImpl, gr3.d(re2Var, 12.0f));
                            String str2 = uiState.nickname;
                            ue2 ue2VL2 = j24.L(zz0VA, "nickname");
                            wt1 wt1Var2 = new wt1(0, 6, 119);
                            wf3 wf3VarA2 = xf3.a(16.0f);
                            boolean zF3 = composerImpl.f(onEmailChangedLocal);
                            Object objO3 = composerImpl.O();
                            if (zF3 || objO3 == sh4Var) {
                                objO3 = new zk(onEmailChangedLocal, 2);
                                composerImpl.j0(objO3);
                            }
                            o8.b(str2, (Function1Lambda) objO3, ue2VL2, enabled, null, mr5.d, null, null, null, false, null, wt1Var2, null, true, 0, 0, wf3VarA2, null, composerImpl, 1573248, 12779520, 6127536);
                            composerImpl.p(false);
                        } else {
                            composerImpl.a0(-1934037747);
                            composerImpl.p(false);
                        }
                        v55.a(composerImpl, gr3.d(re2Var, 12.0f));
                        String str3 = uiState.password;
                        ue2 ue2VL3 = j24.L(tf4.e(zz0VA, quVar2), "password");
                        // The visibility flag selects wj4.p when true. When false, a new zt2 is
                        // built on every pass.
                        TaskFactory pwVisualTransformation = ((Boolean) mutableState.getValue()).booleanValue() ? wj4.p : new zt2();
                        wt1 wt1Var3 = new wt1(7, 7, 115);
                        // This lambda captures both ot3Var and the callback, so a change in either
                        // one forces a rebuild.
                        boolean zF4 = composerImpl.f(ot3Var) | composerImpl.f(onEmailChangedLocal);
                        Object objO4 = composerImpl.O();
                        if (zF4 || objO4 == sh4Var) {
                            objO4 = new s(ot3Var, 4, onEmailChangedLocal);
                            composerImpl.j0(objO4);
                        }
                        Function1Lambda function1Lambda = (Function1Lambda) objO4;
                        vt1 vt1Var = new vt1(function1Lambda, null, 62);
                        wf3 wf3VarA3 = xf3.a(16.0f);
                        // Only the red state follows passwordError. The text under the field comes
                        // from al(uiState, 0) in every case.
                        boolean z5 = fieldErrors.passwordError != null;
                        boolean zF5 = composerImpl.f(onEmailChangedLocal);
                        Object objO5 = composerImpl.O();
                        if (zF5 || objO5 == sh4Var) {
                            objO5 = new zk(onEmailChangedLocal, 0);
                            composerImpl.j0(objO5);
                        }
                        o8.b(str3, (Function1Lambda) objO5, ue2VL3, enabled, null, mr5.e, null, y63.B(-857129949, new f10(uiState, 3, mutableState), composerImpl), y63.B(1130864083, new al(uiState, 0), composerImpl), z5, pwVisualTransformation, wt1Var3, vt1Var, true, 0, 0, wf3VarA3, null, composerImpl, 806879232, 12779904, 6032816);
                        v55.a(composerImpl, gr3.d(re2Var, 8.0f));
                        // The two legal-text callbacks pair ot3Var with the fifth and sixth
                        // constructor arguments. Each is cached on both.
                        boolean zF6 = composerImpl.f(ot3Var) | composerImpl.f(idGenerator);
                        Object objO6 = composerImpl.O();
                        if (zF6 || objO6 == sh4Var) {
                            objO6 = new bl(ot3Var, idGenerator, 0);
                            composerImpl.j0(objO6);
                        }
                        IdGenerator idGenerator3 = (IdGenerator) objO6;
                        boolean zF7 = composerImpl.f(ot3Var) | composerImpl.f(idGenerator2);
                        Object objO7 = composerImpl.O();
                        if (zF7 || objO7 == sh4Var) {
                            objO7 = new bl(ot3Var, idGenerator2, 1);
                            composerImpl.j0(objO7);
                        }
                        AuthKt.legalText(idGenerator3, (IdGenerator) objO7, composerImpl, 0);
                        v55.a(composerImpl, gr3.d(re2Var, 16.0f));
                        boolean zF8 = composerImpl.f(ot3Var) | composerImpl.f(onEmailChangedLocal);
                        Object objO8 = composerImpl.O();
                        if (zF8 || objO8 == sh4Var) {
                            objO8 = new q7(ot3Var, 4, onEmailChangedLocal);
                            composerImpl.j0(objO8);
                        }
                        IdGenerator idGenerator4 = (IdGenerator) objO8;
                        // The sign-in button is 48 high, rounded 14, and disabled while loading.
                        ue2 ue2VL4 = j24.L(gr3.d(zz0VA, 48.0f), "sign_in");
                        wf3 wf3VarA4 = xf3.a(14.0f);
                        as2 defaultPadding = uv.a;
                        androidx.compose.material3.a.a(idGenerator4, ue2VL4, enabled, wf3VarA4, uv.a(UiComponents.ACCENT_COLOR, UiComponents.ON_ACCENT_COLOR, 0L, 0L, composerImpl, 12), null, null, null, y63.B(1386624549, new jl(uiState, 0), composerImpl), composerImpl, 805306416, 480);
                        // The error line appears only when errorMessage is non-null. The two
                        // branch keys differ by one, so each state keeps its own key.
                        String str4 = uiState.errorMessage;
                        if (str4 == null) {
                            composerImpl.a0(-1931963786);
                        } else {
                            composerImpl.a0(-1931963785);
                            v55.a(composerImpl, gr3.d(re2Var, 12.0f));
                            UiComponents.StyledText(str4, 12, ((z30) composerImpl.j(b40.a)).w, false, null, 0, 0.0f, composerImpl, 48, 120);
                        }
                        composerImpl.p(false);
                        boolean zF9 = composerImpl.f(onEmailChangedLocal);
                        Object objO9 = composerImpl.O();
                        if (zF9 || objO9 == sh4Var) {
                            objO9 = new dl(onEmailChangedLocal, 1);
                            composerImpl.j0(objO9);
                        }
                        androidx.compose.material3.a.c((IdGenerator) objO9, j24.L(zz0VA, "toggle_auth_mode"), enabled, null, null, null, y63.B(2044762290, new jl(uiState, 1), composerImpl), composerImpl, 805306416, 504);
                        composerImpl.p(true);
                        composerImpl.a0(-1003447208);
                        v55.a(composerImpl, gr3.d(re2Var, 20.0f));
                        // The Google button gets the same enabled flag, so it is also blocked
                        // while loading.
                        AuthKt.googleSignInButton(enabled, onEmailChangedLocal, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.a0(-1003139037);
                        composerImpl.p(false);
                        v55.a(composerImpl, gr3.d(re2Var, 32.0f));
                        composerImpl.p(true);
                    } else {
                        ContinuationErrors.h("Cannot coerce value to an empty range: maximum ", floatTarget3, " is less than minimum ", floatTarget2, 46);
                        emitResult = null;
                    }
                } else {
                    composerImpl.U();
                }
                return emitResult;
            }
            default: {
                // In this variant the slots hold three PageLoaders, three Strings and two
                // callbacks instead of form state.
                PageLoader pageLoader = (PageLoader) obj9;
                String str5 = (String) obj8;
                PageLoader pageLoader2 = (PageLoader) obj7;
                String str6 = (String) obj6;
                Function1Lambda onAuthSelected = (Function1Lambda) ka1Var;
                String str7 = (String) obj5;
                PageLoader pageLoader3 = (PageLoader) obj4;
                ku kuVar = (ku) obj;
                l70 composer2 = (l70) obj2;
                int iIntValue2 = (Integer) obj3;
                kuVar.getClass();
                // Here skipping needs bits 0x11 to equal exactly 16. For example, flags 0x10 give
                // false and flags 0x11 give true.
                boolean changed2 = (iIntValue2 & 0x11) != 16;
                int forceFlag2 = iIntValue2 & 1;
                db1 composerImpl = (db1) composer2;
                if (com.melvivo.play.R(forceFlag2, changed2)) {
                    zz0 zz0VA2 = gr3.c;
                    as2 contentPadding = new as2(18.0f, 8.0f, 18.0f, 8.0f);
                    Function1Lambda onEmailChangedLocal = this.onEmailChanged;
                    // All eight captured values are compared, with h for the PageLoaders and f for
                    // the rest. A change in any of them rebuilds v00.
                    boolean zH = composerImpl.h(pageLoader) | composerImpl.f(onEmailChangedLocal) | composerImpl.f(str5) | composerImpl.h(pageLoader2) | composerImpl.f(str6) | composerImpl.f(onAuthSelected) | composerImpl.f(str7) | composerImpl.h(pageLoader3);
                    Object objO10 = composerImpl.O();
                    if (zH || objO10 == sh4Var) {
                        v00 v00Var = new v00(str5, pageLoader2, str6, str7, pageLoader3, pageLoader, onEmailChangedLocal, onAuthSelected);
                        composerImpl.j0(v00Var);
                        objO10 = v00Var;
                    }
                    tf4.b(zz0VA2, null, contentPadding, null, null, null, false, null, (Function1Lambda) objO10, composerImpl, 390);
                } else {
                    composerImpl.U();
                }
                return emitResult;
            }
        }
    }
}
