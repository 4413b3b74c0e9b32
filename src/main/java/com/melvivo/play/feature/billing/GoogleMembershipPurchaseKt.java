/*
 * Draws a padded column holding one purchase button for a membership product, wired to the billing
 * and gateway singletons for the current context. Each composition reads the signed-in user id
 * from the session token, collects the billing UI state, and keeps remembered state for a pending
 * purchase, a busy flag, a pending id and two int states. A lifecycle observer, a launched effect
 * and the button's click handler all share that state. findActivity unwraps a context down to its
 * Activity.
 */
package com.melvivo.play.feature.billing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.melvivo.play.feature.backend.GatewayRuntime;

import identity.TokenResponse;
import identity.UserInfo;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentRule;
import unnamed.AppHelper;
import unnamed.BillingUiState;
import unnamed.ButtonStyles;
import unnamed.ColumnLayout;
import unnamed.ComposableLambdas;
import unnamed.LifecycleEffect;
import unnamed.ModifierMaterializer;
import unnamed.NodeUpdater;
import unnamed.Paddings;
import unnamed.PurchaseButtonContent;
import unnamed.PurchaseRestart;
import unnamed.SpacedArrangement;
import unnamed.StateFactory;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.UiComponents;
import unnamed.UiNodes;
import unnamed.WireStringFields;

public abstract class GoogleMembershipPurchaseKt {
    public static final void GoogleMembershipPurchase(final String productId, final String label, final Function2 content, final Function0 onDismiss, Composer composer, final int changedFlags) {
        // montserrat holds the empty sentinel. A rememberedValue equal to it means the slot was
        // never filled, so each remember block below computes and stores its value at that point.
        Object montserrat = Composer.Companion.getEmpty();
        Composer impl = (Composer) composer;
        impl.startRestartGroup(17647309);
        int dirty = changedFlags;
        // If the caller has not already said whether productId changed (bits 1 and 2 are zero),
        // the composer compares it: 4 marks it changed and 2 unchanged. label, content and
        // onDismiss use the same slot shifted 3 bits each, giving masks 48, 384 and 3072.
        if ((changedFlags & 6) == 0) {
            dirty |= impl.changed(productId) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= impl.changed(label) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= impl.changedInstance(content) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= impl.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // Runs the body unless all parameters are unchanged and the group may be skipped
        if (impl.shouldExecute((dirty & 1171) != 1170, (dirty & 1) != 1 ? 0 : 1)) {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean billingKeyChanged = impl.changed(context);
            // Each rememberedValue/updateRememberedValue pair takes the next slot in order. These
            // calls must run in the same order on every composition, because skipping one
            // conditionally would hand later blocks the wrong stored value.
            Object billingValue = impl.rememberedValue();
            if (billingKeyChanged || (billingValue == montserrat)) {
                billingValue = GoogleMembershipBilling.Companion.getInstance(context);
                impl.updateRememberedValue(billingValue);
            }
            final GoogleMembershipBilling billing = (GoogleMembershipBilling) billingValue;
            boolean runtimeKeyChanged = impl.changed(context);
            Object runtimeValue = impl.rememberedValue();
            if (runtimeKeyChanged || (runtimeValue == montserrat)) {
                runtimeValue = GatewayRuntime.Companion.getInstance(context);
                impl.updateRememberedValue(runtimeValue);
            }
            final GatewayRuntime runtime = (GatewayRuntime) runtimeValue;
            // With no token or no user, userId stays empty, and that empty string then serves as
            // the user key for the purchase state and the effect.
            TokenResponse sessionData = runtime.getSessionStore().token;
            String userId = null;
            if (sessionData != null) {
                UserInfo user = sessionData.getUser();
                if (user != null) {
                    userId = user.getId();
                }
            }
            if (userId == null) {
                userId = "";
            }
            State uiState = SnapshotStateKt.collectAsState(billing.uiState, null, impl, 0, 1);
            // (dirty & 14) == 4 means productId changed, and (dirty & 112) == 32 means label
            // changed. Either of these, or a new userId, replaces pendingPurchase with a fresh
            // null state.
            boolean purchaseKeysChanged = (((dirty & 14) == 4) | ((dirty & 112) == 32)) | impl.changed(userId);
            Object pendingValue = impl.rememberedValue();
            if (purchaseKeysChanged || (pendingValue == montserrat)) {
                pendingValue = StateFactory.create(null);
                impl.updateRememberedValue(pendingValue);
            }
            final MutableState pendingPurchase = (MutableState) pendingValue;
            // busy, purchasesOut, pendingId and purchasesResult have no keys. They keep their
            // values across product, label and user changes for as long as this call stays
            // composed.
            Object busyValue = impl.rememberedValue();
            if (busyValue == montserrat) {
                busyValue = StateFactory.create(Boolean.FALSE);
                impl.updateRememberedValue(busyValue);
            }
            final MutableState busy = (MutableState) busyValue;
            Object outValue = impl.rememberedValue();
            if (outValue == montserrat) {
                outValue = SnapshotIntStateKt.mutableIntStateOf(0);
                impl.updateRememberedValue(outValue);
            }
            final MutableIntState purchasesOut = (MutableIntState) outValue;
            Object idValue = impl.rememberedValue();
            if (idValue == montserrat) {
                idValue = StateFactory.create("");
                impl.updateRememberedValue(idValue);
            }
            final MutableState pendingId = (MutableState) idValue;
            Object resultValue = impl.rememberedValue();
            if (resultValue == montserrat) {
                resultValue = SnapshotIntStateKt.mutableIntStateOf(0);
                impl.updateRememberedValue(resultValue);
            }
            final MutableIntState purchasesResult = (MutableIntState) resultValue;
            // Lets the effect read the latest content lambda without making content one of its
            // restart keys.
            final State currentContent = SnapshotStateKt.rememberUpdatedState(content, impl, 0);
            Lifecycle lifecycle = ((LifecycleOwner) impl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            boolean lifecycleChanged = impl.changedInstance(lifecycle);
            Object observerValue = impl.rememberedValue();
            // The observer is rebuilt only for a new Lifecycle instance. DisposableEffect disposes
            // it and runs it again when the lifecycle or the billing object changes.
            if (lifecycleChanged || (observerValue == montserrat)) {
                observerValue = new LifecycleEffect(lifecycle, purchasesResult, 0);
                impl.updateRememberedValue(observerValue);
            }
            EffectsKt.DisposableEffect(lifecycle, billing, (Function1) observerValue, impl, 0);
            // The effect is cancelled and relaunched whenever any key changes, for example when
            // purchasesResult moves from 0 to 1 or the loading flag flips. Changes to the other
            // captured state do not restart it.
            Object[] keys = {productId, userId, label, purchasesResult.getIntValue(), ((BillingUiState) uiState.getValue()).loading};
            // These checks only decide whether a new effect lambda is stored; restarts come from
            // the keys array.
            boolean effectKeysChanged = ((dirty & 112) == 32) | (impl.changed(pendingPurchase) | ((dirty & 14) == 4) | impl.changed(uiState) | impl.changed(userId) | impl.changedInstance(billing)) | impl.changed(currentContent);
            Object containsMdi = impl.rememberedValue();
            if (effectKeysChanged || (containsMdi == montserrat)) {
                containsMdi = new GoogleMembershipPurchaseKt$GoogleMembershipPurchase$2$1(productId, userId, billing, label, pendingPurchase, purchasesOut, pendingId, uiState, busy, currentContent, null);
                impl.updateRememberedValue(containsMdi);
            }
            EffectsKt.LaunchedEffect(keys, (Function2) containsMdi, impl, 0);
            Modifier modifierBase = Modifier.Companion;
            Modifier ueToFloat = Paddings.all(modifierBase, 18.0F);
            // The column's modifier applies Paddings.all of 18, and its measure policy spaces
            // children 8 apart.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentRule(22)), AppHelper.HORIZONTAL_START, impl, 6);
            int platform = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, ueToFloat);
            UiNodes.companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Creates the layout node on first insertion and reuses it afterwards. The measure
            // policy, composition locals and materialized modifier are then written in that order
            // before the button is emitted as its child.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, AppHelper.START, columnPolicy);
            WireStringFields.setUpdate(impl, locals, AppHelper.SET_LOCALS, platform, impl);
            NodeUpdater.update(impl);
            NodeUpdater.set(impl, AppHelper.brand26, materialized);
            // Any one of the three conditions disables the button. For example, with busy and
            // loading both false but productId blank, the button stays disabled.
            boolean enabled = (((Boolean) busy.getValue()).booleanValue() || ((BillingUiState) uiState.getValue()).loading || StringUtils.isBlank(productId)) ? false : true;
            ButtonDefaults buttonColors3 = ButtonDefaults.INSTANCE;
            long background = UiComponents.colorHighlight;
            ButtonColors colors = ButtonStyles.colors(background, 0L, 0L, 0L, impl, 14);
            // (dirty & 7168) == 2048 means onDismiss changed. The click handler is rebuilt for
            // that, or for a new context, runtime, pendingPurchase or billing; otherwise the same
            // TaskRunner is reused.
            boolean changed = (((impl.changedInstance(context) | impl.changedInstance(runtime)) | ((dirty & 7168) == 2048)) | impl.changed(pendingPurchase)) | impl.changedInstance(billing);
            Object bch = impl.rememberedValue();
            if (changed || (bch == montserrat)) {
                bch = new TaskRunner(context, runtime, onDismiss, billing, pendingPurchase, purchasesResult, 0);
                impl.updateRememberedValue(bch);
            }
            ButtonKt.Button((Function0) bch, modifierBase, enabled, null, colors, null, null, null, null, ComposableLambdas.lambda(1959123635, new PurchaseButtonContent(uiState, 0, busy, pendingPurchase), impl), impl, 805306416, 488);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // Registers PurchaseRestart so a later recomposition can rerun this function with the same
        // four arguments and the original changedFlags.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PurchaseRestart(productId, label, content, onDismiss, changedFlags));
        }
    }

    /**
     * Stores value, boxed as a Boolean, into whatever MutableState is passed in. Readers such as
     * the busy flag's cast expect a Boolean.
     */
    public static final void setFlagValue(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Walks down ContextWrapper base contexts until an Activity turns up. For example, a
     * ContextThemeWrapper around an Activity returns that Activity, while an application context
     * or null returns null.
     */
    public static final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
