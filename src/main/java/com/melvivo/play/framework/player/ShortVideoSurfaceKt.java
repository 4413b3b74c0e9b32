/*
 * Hosts a short-video player inside Compose. ShortVideoSurface wraps an Android view in a Box and,
 * when looping is true, lays a full-size clickable layer over it that toggles playback. The
 * surface collects the player's state stream, so the overlay's accessibility label follows the
 * playing status. The view's factory and update callbacks are remembered and rebuilt together,
 * only when their inputs report a change. rememberShortVideoPlayer keeps the player in a
 * MutableState keyed on the application context and a config holder, registers a disposable effect
 * and a launched effect on those keys, then a lifecycle-bound disposable effect keyed on the
 * player it currently holds.
 */
package com.melvivo.play.framework.player;

import android.content.Context;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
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

import unnamed.AndroidViewHost;
import unnamed.AppHelper;
import unnamed.BoxLayout;
import unnamed.ClickRole;
import unnamed.Clickables;
import unnamed.ComposerConstants;
import unnamed.Effects;
import unnamed.LifecycleLambdas;
import unnamed.ModifierMaterializer;
import unnamed.NodeUpdater;
import unnamed.PlayerState;
import unnamed.PlayerViewLambda;
import unnamed.SharedLambdas;
import unnamed.StateFactory;
import unnamed.StateLambdas;
import unnamed.SurfaceRestartLambda;

public abstract class ShortVideoSurfaceKt {
    /**
     * $dirty packs a 3-bit slot per parameter: 4, 32, 256, 2048 and 16384 mean changed, while 2,
     * 16, 128, 1024 and 8192 mean unchanged. For player, bit 8 of $changed switches the check from
     * equals to instance identity.
     */
    public static final void ShortVideoSurface(final ShortVideoPlayer player, final Modifier modifier, final boolean looping, final boolean showToggle, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(-1649225164);
        if (($changed & 6) == 0) {
            $dirty = $changed | ((($changed & 8) == 0 ? $composer2.changed(player) : $composer2.changedInstance(player)) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(false) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(looping) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(showToggle) ? 16384 : 8192;
        }
        int $dirty2 = $dirty;
        // The body is skipped only when every slot reads unchanged and bit 0 is clear. 9362 is
        // 2+16+128+1024+8192, the all-unchanged pattern, and 9363 adds bit 0.
        if ($composer2.shouldExecute(($dirty2 & 9363) != 9362, $dirty2 & 1)) {
            $composer2.startDefaults();
            // Bit 0 of $changed marks a forced recomposition. If the defaults are still valid, the
            // defaults group is skipped.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
            }
            $composer2.endDefaults();
            // Subscribes to the player's state stream. Each emission recomposes this function,
            // which keeps the overlay label current.
            final State playbackState = SnapshotStateKt.collectAsState(player.getState(), null, $composer2, 0, 1);
            // Measure policy for the Box that holds both the view and the overlay, with content
            // anchored top start.
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AppHelper.TOP_START, false);
            int compositeKeyHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierMaterializer.materialize($composer2, modifier);
            // Emits the Box node, creating it on first composition and reusing it afterwards. Its
            // policy, local map and key hash are applied before the modifier.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, AppHelper.START, measurePolicy);
            NodeUpdater.set($composer2, AppHelper.SET_LOCAL_MAP, localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set($composer2, AppHelper.SET_COMPOSITE_KEY_HASH, keyHash);
            NodeUpdater.commit($composer2);
            NodeUpdater.set($composer2, AppHelper.SET_MODIFIER, materializedModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // matchParentSize makes the Android view take the Box's measured size without
            // affecting it.
            Modifier viewModifier = boxScope.matchParentSize(Modifier.Companion);
            int flagBits = $dirty2 & 896;
            int playerBits = $dirty2 & 14;
            // The factory is rebuilt when the third slot reads 256, when the player reports
            // changed (by equals, or by identity when bit 8 is set), or when showToggle reads
            // 16384. Otherwise the remembered factory is reused.
            int factoryInvalid = (flagBits == 256 ? 1 : 0) | (playerBits != 4 && (($dirty2 & 8) == 0 || !$composer2.changedInstance(player)) ? 0 : 1);
            int toggleBits = $dirty2 & 57344;
            int factoryInvalid2 = factoryInvalid | (toggleBits == 16384 ? 1 : 0);
            Object factoryValue = $composer2.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (factoryInvalid2 != 0 || factoryValue == empty) {
                factoryValue = new PlayerViewLambda(player, showToggle, 0);
                $composer2.updateRememberedValue(factoryValue);
            }
            Function1 viewFactory = (Function1) factoryValue;
            Object resetValue = $composer2.rememberedValue();
            // The reset callback is created once for this slot and never replaced, since it
            // captures no parameter.
            if (resetValue == empty) {
                resetValue = new SharedLambdas(10);
                $composer2.updateRememberedValue(resetValue);
            }
            Function1 viewReset = (Function1) resetValue;
            // Uses the same rule as the factory, so the factory and update callbacks are always
            // rebuilt together and capture the same player and showToggle.
            int updateInvalid = (flagBits == 256 ? 1 : 0) | (playerBits != 4 && (($dirty2 & 8) == 0 || !$composer2.changedInstance(player)) ? 0 : 1) | (toggleBits == 16384 ? 1 : 0);
            Object updateValue = $composer2.rememberedValue();
            if (updateInvalid != 0 || updateValue == empty) {
                updateValue = new PlayerViewLambda(player, showToggle, 1);
                $composer2.updateRememberedValue(updateValue);
            }
            // Hands the factory, the reset callback and the update callback to the Android view
            // host.
            AndroidViewHost.show(viewFactory, viewModifier, viewReset, (Function1) updateValue, $composer2, 3072);
            // The overlay is composed only when looping is true. showToggle reaches only the view
            // callbacks.
            if (looping) {
                // Separate replace-group keys give each branch its own slot range. Flipping
                // looping therefore drops the overlay's remembered values instead of misreading
                // them.
                $composer2.startReplaceGroup(-689891067);
                Modifier toggleModifier = boxScope.matchParentSize(Modifier.Companion);
                Object sourceValue = $composer2.rememberedValue();
                if (sourceValue == empty) {
                    sourceValue = InteractionSourceKt.MutableInteractionSource();
                    $composer2.updateRememberedValue(sourceValue);
                }
                MutableInteractionSource interactionSource = (MutableInteractionSource) sourceValue;
                // The label is the pause text while the player is playing or set to play when
                // ready, and the resume text otherwise. It is recomputed on every state emission.
                String label = ((PlayerState) playbackState.getValue()).isPlaying() || ((PlayerState) playbackState.getValue()).getPlayWhenReady() ? "暂停播放" : "继续播放";
                // Only the player slot decides whether the toggle action is rebuilt, because the
                // action captures nothing else.
                int toggleInvalid = playerBits != 4 && (($dirty2 & 8) == 0 || !$composer2.changedInstance(player)) ? 0 : 1;
                Object toggleValue = $composer2.rememberedValue();
                if (toggleInvalid != 0 || toggleValue == empty) {
                    toggleValue = new TogglePlaybackAction(player);
                    $composer2.updateRememberedValue(toggleValue);
                }
                Function0 onToggle = (Function0) toggleValue;
                // The overlay is an empty Box the size of its parent, so a tap anywhere on the
                // video reaches onToggle with the computed label.
                BoxLayout.box(Clickables.clickable(toggleModifier, interactionSource, null, false, label, new ClickRole(0), onToggle, 4), $composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-689507628);
                $composer2.endReplaceGroup();
            }
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        // When the scope is invalidated, Compose re-runs the function with the same arguments
        // through this lambda. A null scope means there is nothing to restart.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SurfaceRestartLambda(player, modifier, looping, showToggle, $changed));
        }
    }

    /**
     * Returns whatever instanceState holds during this composition. That value starts as null, so
     * callers can receive null until the state holds a player.
     */
    public static final ShortVideoPlayer rememberShortVideoPlayer(Composer $composer) {
        // A new holder is made on every call and used as a key. The state and the disposable
        // effect compare it with equals, and the launched effect compares it by identity.
        PlayerConfig holder = new PlayerConfig();
        CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Composer $composer2 = (Composer) $composer;
        // The application context, rather than the composition's own context, serves as a key and
        // is passed to the launched effect.
        Context context = ((Context) $composer2.consume(localContext)).getApplicationContext();
        boolean stateInvalid = $composer2.changed(context) | $composer2.changed(holder);
        Object stateValue = $composer2.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        // The state starts as null. It is recreated, dropping any player it held, whenever the
        // context or the holder compares changed.
        if (stateInvalid || stateValue == empty) {
            stateValue = StateFactory.newMutableState(null);
            $composer2.updateRememberedValue(stateValue);
        }
        final MutableState instanceState = (MutableState) stateValue;
        boolean disposeInvalid = $composer2.changed(instanceState);
        Object disposeValue = $composer2.rememberedValue();
        if (disposeInvalid || disposeValue == empty) {
            // The disposable effect keyed on context and holder receives only the state object.
            disposeValue = new StateLambdas(instanceState, 17);
            $composer2.updateRememberedValue(disposeValue);
        }
        Effects.disposableEffect(context, holder, (Function1) disposeValue, $composer2);
        boolean launchInvalid = $composer2.changedInstance(context) | $composer2.changedInstance(holder) | $composer2.changed(instanceState);
        Object launchValue = $composer2.rememberedValue();
        if (launchInvalid || launchValue == empty) {
            // The launched effect restarts whenever the context or the holder differs by identity,
            // or the state object changes. It receives all three.
            launchValue = new ShortVideoSurfaceKt$rememberShortVideoPlayer$2$1(context, holder, instanceState, null);
            $composer2.updateRememberedValue(launchValue);
        }
        Effects.launchedEffect(context, holder, (Function2) launchValue, $composer2);
        // The lifecycle of the current owner is used as a key, so a new owner re-runs the
        // lifecycle effect.
        Lifecycle lifecycle = ((LifecycleOwner) $composer2.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
        ShortVideoPlayer currentPlayer = (ShortVideoPlayer) instanceState.getValue();
        boolean invalid = $composer2.changed(instanceState) | $composer2.changedInstance(lifecycle);
        Object observerValue = $composer2.rememberedValue();
        if (invalid || observerValue == empty) {
            observerValue = new LifecycleLambdas(lifecycle, instanceState, 1);
            $composer2.updateRememberedValue(observerValue);
        }
        // Keyed on the player held right now. The effect is disposed and run again each time the
        // state switches to another player, including a switch from null.
        Effects.disposableEffect(currentPlayer, lifecycle, (Function1) observerValue, $composer2);
        return (ShortVideoPlayer) instanceState.getValue();
    }
}
