/*
 * Composable lambda that shows the recommended home screen from an episode state and play and
 * pause callbacks. The constructor used fixes the variant. The three-argument form gives variant
 * 1, which skips work when the composer reports that nothing changed. The four-argument form gives
 * variant 0, which always calls through with fixed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenContent implements Function2 {
    public final int variant;
    public final Function1 onPause;
    public final Function1 onPlay;
    public final EpisodeApi state;

    public PlayerScreenContent(EpisodeApi episodeApi, Function1 onPlay, Function1 onPause) {
        this.variant = 1;
        this.state = episodeApi;
        this.onPlay = onPlay;
        this.onPause = onPause;
    }

    /**
     * marker only selects this overload, and its value is not stored.
     */
    public PlayerScreenContent(EpisodeApi episodeApi, Function1 onPlay, Function1 onPause, int marker) {
        this.variant = 0;
        this.state = episodeApi;
        this.onPlay = onPlay;
        this.onPause = onPause;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                flags.getClass();
                com.melvivo.play.feature.backend.RemoteScreens.showRecommendedHome(this.state, this.onPlay, this.onPause, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            default: {
                int intValue = flags;
                // When the low two bits equal 2, the inputs count as unchanged. For example, flags
                // 2 gives needsUpdate false, while flags 3 gives true.
                boolean needsUpdate = (intValue & 3) != 2;
                int lowBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(needsUpdate, lowBit)) {
                    com.melvivo.play.feature.backend.RemoteScreens.showRecommendedHome(this.state, this.onPlay, this.onPause, composerImpl, 8);
                } else {
                    // Skipping keeps the previously composed group instead of recomposing it.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
