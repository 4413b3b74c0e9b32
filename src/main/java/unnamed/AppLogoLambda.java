/*
 * Keeps the size and changed flags of one UiComponents.AppLogo call and reruns AppLogo with the
 * composer Compose passes in. The Integer argument of invoke is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.AppLogo when its scope is invalidated. */
public final class AppLogoLambda implements Function2<Composer, Integer, Unit> {
    private final int size;
    private final int changed;

    public AppLogoLambda(int size, int changed) {
        this.size = size;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // As in ActionButtonLambda, the stored flags get bit 0 set and pass through
        // updateChangedFlags. Here they come before the composer, which is the order AppLogo
        // takes.
        UiComponents.AppLogo(size, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
