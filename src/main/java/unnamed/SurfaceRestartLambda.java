package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.melvivo.play.framework.player.ShortVideoPlayer;
import com.melvivo.play.framework.player.ShortVideoSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns ShortVideoSurface when its scope is invalidated. */
public final class SurfaceRestartLambda implements Function2<Composer, Integer, Unit> {
    private final ShortVideoPlayer player;
    private final Modifier modifier;
    private final boolean looping;
    private final boolean showToggle;
    private final int changed;

    public SurfaceRestartLambda(ShortVideoPlayer player, Modifier modifier, boolean looping, boolean showToggle, int changed) {
        this.player = player;
        this.modifier = modifier;
        this.looping = looping;
        this.showToggle = showToggle;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ShortVideoSurfaceKt.ShortVideoSurface(player, modifier, looping, showToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
