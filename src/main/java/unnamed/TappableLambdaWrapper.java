package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.TappableContainer (kind 1) when its scope is invalidated. */
public final class TappableLambdaWrapper implements Function2<Composer, Integer, Unit> {
    private final boolean visible;
    private final ComposableLambda content;
    private final int changed;
    private final int kind;

    public TappableLambdaWrapper(boolean visible, ComposableLambda content, int changed, int kind) {
        this.visible = visible;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        UiComponents.TappableContainer(visible, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
