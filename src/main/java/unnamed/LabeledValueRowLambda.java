/*
 * Keeps the arguments and flags of one call to UiComponents.LabeledValueRow so that the recompose
 * scope can replay the call. Invoke passes them on unchanged, along with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.LabeledValueRow when its scope is invalidated. */
public final class LabeledValueRowLambda implements Function2<Composer, Integer, Unit> {
    private final String title;
    private final String value;
    private final Action onValueClick;
    private final Function3 trailing;
    private final int changed;
    private final int defaults;

    public LabeledValueRowLambda(String title, String value, Action onValueClick, Function3 trailing, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.onValueClick = onValueClick;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The rerun uses the saved changed flags, with bit 0 set and passed through
        // updateChangedFlags. The changed argument that invoke receives is never read, and
        // defaults goes through as it was first given.
        UiComponents.LabeledValueRow(title, value, onValueClick, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
