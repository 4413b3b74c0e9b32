/*
 * Restarts the PlaybackAnalytics composable. It keeps every argument from the first call and
 * replays them when Compose calls invoke with a new composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melvivo.play.feature.analytics.PlaybackAnalyticsKt;
import com.melvivo.play.framework.player.ShortVideoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** PlaybackAnalytics' restart lambda: composes it again with the same arguments. */
public final class PlaybackAnalyticsUpdate implements Function2<Composer, Integer, Unit> {
    /**
     * The player and the ids the analytics call gets again on each restart.
     */
    private final ShortVideoPlayer player;
    private final String seriesId;
    private final String episodeId;
    private final boolean isActive;
    private final boolean signedIn;
    private final String userId;
    private final int membershipStatus;
    /**
     * The changed flags of the first call, kept to build the restart's flags.
     */
    private final int changed;

    /**
     * Stores the arguments exactly as given, so the restart sees the same player, ids, sign-in and
     * membership values.
     */
    public PlaybackAnalyticsUpdate(ShortVideoPlayer player, String seriesId, String episodeId, boolean isActive, boolean signedIn,
            String userId, int membershipStatus, int changed) {
        this.player = player;
        this.seriesId = seriesId;
        this.episodeId = episodeId;
        this.isActive = isActive;
        this.signedIn = signedIn;
        this.userId = userId;
        this.membershipStatus = membershipStatus;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting the low bit of the stored flags marks this as a forced call, and
        // updateChangedFlags turns those flags into the form a recomposition passes on. The
        // Integer argument is not used.
        PlaybackAnalyticsKt.PlaybackAnalytics(player, seriesId, episodeId, isActive, signedIn, userId, membershipStatus, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
