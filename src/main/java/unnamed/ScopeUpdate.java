/*
 * Reruns StartupAppUpdate when Compose invalidates its scope. The only thing carried over from the
 * first call is its changed flags, since that call takes no other arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melvivo.play.feature.update.StartupAppUpdateHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** StartupAppUpdate's restart lambda (kinds 22 and 23): composes it again with the same flags. */
public final class ScopeUpdate implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int kind;

    public ScopeUpdate(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 forces the rerun to compose rather than skip. The Integer that Compose
        // passes in is ignored.
        StartupAppUpdateHost.StartupAppUpdate(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
