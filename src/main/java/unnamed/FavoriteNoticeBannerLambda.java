/*
 * Holds the arguments of one UiComponents.FavoriteNoticeBanner call, so that the banner can be
 * called again with them when its recompose scope reruns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.melvivo.play.ui.design.FavoriteNotice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.FavoriteNoticeBanner when its scope is invalidated (kind 0 from its early return for no notice, kind 1 from its end). */
public final class FavoriteNoticeBannerLambda implements Function2<Composer, Integer, Unit> {
    private final FavoriteNotice notice;
    private final Action onViewFavorites;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    /**
     * Invoke makes the same call whichever return point made this instance.
     */
    private final int kind;

    public FavoriteNoticeBannerLambda(FavoriteNotice notice, Action onViewFavorites, Modifier modifier, int changed, int defaults, int kind) {
        this.notice = notice;
        this.onViewFavorites = onViewFavorites;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Replays the captured flags with bit 0 set and ignores the changed argument, so the rerun
        // is forced. The defaults mask is passed unchanged.
        UiComponents.FavoriteNoticeBanner(notice, onViewFavorites, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
