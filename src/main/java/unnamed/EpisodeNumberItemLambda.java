/*
 * Captures the arguments of one UiComponents.EpisodeNumberItem call, so that the call can be made
 * again with the same values when its recompose scope reruns. Invoke replays them with the
 * composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.EpisodeNumberItem when its scope is invalidated. */
public final class EpisodeNumberItemLambda implements Function2<Composer, Integer, Unit> {
    private final int episode;
    private final boolean selected;
    private final Action onClick;
    private final Modifier modifier;
    private final boolean enabled;
    private final boolean locked;
    private final boolean showAdBadge;
    /**
     * The caller's changed-flags bitmask for the captured arguments, kept as it was and replayed
     * on each rerun.
     */
    private final int changed;
    private final int defaults;

    public EpisodeNumberItemLambda(int episode, boolean selected, Action onClick, Modifier modifier, boolean enabled, boolean locked, boolean showAdBadge, int changed, int defaults) {
        this.episode = episode;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.locked = locked;
        this.showAdBadge = showAdBadge;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Uses the captured flags, not the invoke argument, with bit 0 set so the rerun counts as
        // forced. The defaults mask passes through, so the same parameters still take their
        // default values.
        UiComponents.EpisodeNumberItem(episode, selected, onClick, modifier, enabled, locked, showAdBadge, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
