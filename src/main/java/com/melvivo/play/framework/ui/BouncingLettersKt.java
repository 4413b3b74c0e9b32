/*
 * Draws a string as a row of bold letters that hop one after another. A remembered progress value,
 * driven by a launched effect keyed on the cycle length, sets each letter's vertical offset. The
 * letters are remembered from the text. For each letter, a graphics-layer lambda built from the
 * pixel spacing and the computed offset is remembered. Empty text emits no row and only registers
 * a restart.
 */
package com.melvivo.play.framework.ui;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AppHelper;
import unnamed.Arrangements;
import unnamed.BouncingLettersRestart;
import unnamed.CollectionUtilsKt;
import androidx.compose.runtime.Composer;
import unnamed.ComposerConstants;
import unnamed.Effects;
import unnamed.EmptyLettersRestart;
import unnamed.EmptyModifier;
import unnamed.FontWeights;
import unnamed.GraphicsModifiers;
import unnamed.LetterLayerLambda;
import androidx.compose.ui.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeUpdater;
import unnamed.RowPolicies;
import unnamed.SelectorFactory;
import unnamed.Semantics;
import unnamed.Texts;
import unnamed.UiLocals;

public abstract class BouncingLettersKt {
    /**
     * Parameter slots use the 3-bit scheme: 4 and 2 for text, then 32 and 16, 256 and 128, and so
     * on. In $default, bit 2 marks modifier as omitted and bit 32 marks letterSpacingDp as
     * omitted.
     */
    public static final void BouncingLetters(final String text, Modifier modifier, final long startTime, final long durationMs, FontFamily textStyle, float letterSpacingDp, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        Modifier modifier2;
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(-2089679775);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Sets both modifier bits unconditionally. The skip mask reads only bit 16 of this slot,
        // so the modifier never blocks skipping.
        $dirty |= 48;
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(startTime) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(durationMs) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(textStyle) ? 16384 : 8192;
        }
        int spacingDefault = $default & 32;
        if (spacingDefault != 0) {
            // An omitted spacing fills its slot with both bits, 131072 and 65536, which the skip
            // check reads as unchanged.
            $dirty |= 196608;
        } else if ((196608 & $changed) == 0) {
            $dirty |= $composer2.changed(letterSpacingDp) ? 131072 : 65536;
        }
        int $dirty1 = $dirty;
        // The body is skipped only when all six slots read unchanged: 74898 is
        // 2+16+128+1024+8192+65536, and 74899 adds the forced bit 0.
        if ($composer2.shouldExecute(($dirty1 & 74899) != 74898, $dirty1 & 1)) {
            if (spacingDefault != 0) {
                // An omitted spacing becomes 8 dp before it is converted to pixels and captured by
                // either restart lambda.
                letterSpacingDp = 8.0f;
            }
            // The list is rebuilt only when text reads changed (slot value 4). Each UTF-16 char
            // becomes its own string, so "Hi" gives ["H","i"] and a surrogate pair gives two
            // entries.
            boolean lettersInvalid = ($dirty1 & 14) == 4;
            Object lettersValue = $composer2.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (lettersInvalid || lettersValue == empty) {
                ArrayList<String> letterList = new ArrayList<>(text.length());
                lettersValue = letterList;
                for (int charIndex = 0; charIndex < text.length(); charIndex++) {
                    letterList.add(String.valueOf(text.charAt(charIndex)));
                }
                $composer2.updateRememberedValue(lettersValue);
            }
            List<String> letters = (List) lettersValue;
            // Empty text closes the restart group early and returns without emitting a Row. The
            // restart it registers carries no modifier.
            if (letters.isEmpty()) {
                ScopeUpdateScope emptyScope = $composer2.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope(new EmptyLettersRestart(text, startTime, durationMs, textStyle, letterSpacingDp, $changed, $default));
                    return;
                }
                return;
            }
            final int delayStepMs = 90;
            final int explodeWindowMs = 280;
            // The cycle grows by 90 ms per letter plus 520 ms. Five letters give 970 ms: the last
            // letter starts at 360 ms and its 280 ms hop ends at 640 ms, leaving 330 ms before the
            // cycle repeats.
            final int totalCycleMs = letters.size() * 90 + 520;
            // Converts the spacing to pixels at the current density; for example, 8 dp at density
            // 2.5 gives 20 px.
            final float spacingPx = ((Density) $composer2.consume(UiLocals.LOCAL_DENSITY)).getDensity() * letterSpacingDp;
            Object progressValue = $composer2.rememberedValue();
            // The progress state is created once. Reading it in the loop ties recomposition to its
            // updates.
            if (progressValue == empty) {
                progressValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                $composer2.updateRememberedValue(progressValue);
            }
            MutableFloatState cycleProgress = (MutableFloatState) progressValue;
            Integer cycleKey = totalCycleMs;
            // Keyed on the cycle length, so adding or removing letters restarts the effect with
            // the new total.
            boolean changed = $composer2.changed(totalCycleMs);
            Object animationValue = $composer2.rememberedValue();
            if (changed || animationValue == empty) {
                animationValue = new BouncingLettersKt$BouncingLetters$2$1(totalCycleMs, cycleProgress, null);
                $composer2.updateRememberedValue(animationValue);
            }
            Effects.launchedEffectWithKey($composer2, (Function2) animationValue, cycleKey);
            Object semanticsValue = $composer2.rememberedValue();
            if (semanticsValue == empty) {
                semanticsValue = new SelectorFactory(26);
                $composer2.updateRememberedValue(semanticsValue);
            }
            Function1 semanticsBlock = (Function1) semanticsValue;
            Modifier baseModifier = EmptyModifier.INSTANCE;
            // An omitted modifier is replaced by the empty modifier, and the resolved value is
            // what the restart lambda passes back.
            Modifier rowModifier = ($default & 2) != 0 ? EmptyModifier.INSTANCE : modifier;
            Modifier boxModifier = Semantics.semantics(rowModifier, false, semanticsBlock);
            Alignment.Vertical alignment = AppHelper.VERTICAL_CENTER;
            // A Row with the default arrangement and its children centred vertically.
            MeasurePolicy measurePolicy = RowPolicies.rowPolicy(Arrangements.ROW_DEFAULT, alignment, $composer2, 54);
            int compositeKeyHash = Long.hashCode($composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier viewModifier = ModifierMaterializer.materialize($composer2, boxModifier);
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
            NodeUpdater.set($composer2, AppHelper.SET_MODIFIER, viewModifier);
            // This replace group wraps the loop, so the number of per-letter slots can follow the
            // letter count.
            $composer2.startReplaceGroup(-1226719325);
            int index = 0;
            for (String letter : letters) {
                int nextIndex = index + 1;
                // Stops through throwIndexOverflow if the running counter wraps negative.
                if (index < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                float timeInCycle = cycleProgress.getFloatValue() * totalCycleMs;
                // Each letter lags the previous one by 90 ms. Java's % keeps the sign of the
                // dividend, so a negative result is wrapped up: progress 0, index 3 and a 970 ms
                // cycle give -270, then 700.
                float relativeTime = (timeInCycle - index * delayStepMs) % totalCycleMs;
                if (relativeTime != 0.0f && Math.signum(relativeTime) != Math.signum((float) totalCycleMs)) {
                    relativeTime += totalCycleMs;
                }
                // Each letter rises and falls once within its window, eased with a smoothstep curve.
                float bounce = (relativeTime < 0.0f || relativeTime >= explodeWindowMs) ? 0.0f : relativeTime / explodeWindowMs;
                float t2;
                // bounce runs from 0 to 1 across the 280 ms window and is 0 outside it. t2 folds
                // it into a triangle that peaks at 1 halfway through.
                if (bounce < 0.5f) {
                    t2 = bounce * 2.0f;
                } else {
                    t2 = (1.0f - bounce) * 2.0f;
                }
                // Example: 70 ms into the window gives bounce 0.25, t2 0.5 and offset 0.25*(3-1) =
                // 0.5. At 140 ms, t2 is 1 and the offset is 1, the top of the hop.
                float offset = ((t2 * t2) * (3.0f - (t2 * 2.0f)));
                FontWeight weight = FontWeights.BOLD;
                // The layer lambda is rebuilt whenever the spacing or this letter's offset
                // changes, so it is rebuilt as the offset moves.
                boolean layerChanged = $composer2.changed(spacingPx) | $composer2.changed(offset);
                Object layerValue = $composer2.rememberedValue();
                if (layerChanged || layerValue == empty) {
                    layerValue = new LetterLayerLambda(spacingPx, offset);
                    $composer2.updateRememberedValue(layerValue);
                }
                // Each letter is drawn bold, with startTime, durationMs and textStyle in these
                // argument positions. The flag expression shifts those slots' change bits from
                // $dirty1 into the text call's matching slots.
                Texts.text(letter, GraphicsModifiers.graphicsLayer(baseModifier, (Function1) layerValue), startTime, durationMs, null, weight, textStyle, 0L, null, 0L, 0, false, 0, 0, null, $composer2,
                        ($dirty1 & 896) | 1572864 | (($dirty1 << 3) & 57344) | (($dirty1 << 9) & 29360128), 0, 261928);
                index = nextIndex;
            }
            $composer2.endReplaceGroup();
            $composer2.endNode();
            modifier2 = rowModifier;
        } else {
            $composer2.skipToGroupEnd();
            modifier2 = modifier;
        }
        // The restart re-invokes the function with the resolved modifier and spacing, keeping the
        // original $changed and $default.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BouncingLettersRestart(text, modifier2, startTime, durationMs, textStyle, letterSpacingDp, $changed, $default));
        }
    }
}
