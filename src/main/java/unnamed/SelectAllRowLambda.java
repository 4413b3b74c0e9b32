/*
 * Holds the checked state, enabled state, click callback and changed flags of a SelectAllRow call,
 * so that Compose can call it again with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.SelectAllRow when its scope is invalidated. */
public final class SelectAllRowLambda implements Function2<Composer, Integer, Unit> {
    private final boolean checked;
    private final boolean enabled;
    private final Action onClick;
    private final int changed;

    public SelectAllRowLambda(boolean checked, boolean enabled, Action onClick, int changed) {
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Arguments go in SelectAllRow's order (flags, composer, callback, checked, enabled), not
        // the constructor's. The parameter named changed is not read; this.changed is used, with
        // bit 0 set to force a compose.
        UiComponents.SelectAllRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, onClick, checked, enabled);
        return Unit.INSTANCE;
    }
}
