/*
 * Keeps the arguments of one UiComponents.ActionButton call and, when Compose invokes it with a
 * composer, calls ActionButton again with the same label, callback, modifier and defaults. The
 * Integer argument of invoke is not read; the stored changed flags are used instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.ActionButton (kind 2) when its scope is invalidated. */
public final class ActionButtonLambda implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final Action onClick;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    private final int kind;

    public ActionButtonLambda(String label, Action onClick, Modifier modifier, int changed, int defaults, int kind) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 0b0110 goes in
        // as 0b0111.
        UiComponents.ActionButton(label, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
