/*
 * Keeps one ToggleCard call's arguments and replays that call when its recompose scope reruns; the
 * Integer passed to invoke goes unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.ToggleCard when its scope is invalidated. */
public final class ToggleCardLambdaWrapper implements Function2<Composer, Integer, Unit> {
    private final int value;
    private final boolean enabled;
    private final Modifier modifier;
    private final Action onClick;
    private final int changed;

    public ToggleCardLambdaWrapper(int value, boolean enabled, Modifier modifier, Action onClick, int changed) {
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bit 0 marks the call as forced, so ToggleCard runs instead of skipping, and
        // updateChangedFlags adapts the stored flags for the rerun.
        UiComponents.ToggleCard(value, enabled, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
