/*
 * Restart lambda that a content host leaves behind so Compose can call the host again. Kind picks
 * the host: 2 reruns ContentContainer and 3 reruns ThemedSurface, each with the same stored
 * content. Any other kind throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns the content host it was made by when its scope is invalidated: kind 2 UiComponents.ContentContainer, kind 3 UiComponents.ThemedSurface. */
public final class ContentLambdaWrapper implements Function2<Composer, Integer, Unit> {
    private final ComposableLambda content;
    /**
     * The changed bits of the host's first call. invoke ignores its own changed argument and uses
     * these instead.
     */
    private final int changed;
    private final int kind;

    public ContentLambdaWrapper(ComposableLambda content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 2:
                // OR-ing in 1 sets the force bit so the rerun host recomposes instead of skipping.
                // updateChangedFlags then turns the stored bits into ones fit for a restart.
                UiComponents.ContentContainer(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                UiComponents.ThemedSurface(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                throw new IllegalStateException("no content host of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
