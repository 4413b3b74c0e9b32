/*
 * Turns player-state samples for one episode into analytics: a start event once playback begins, a
 * completion event once 90% of the duration has been watched, and a session end when playback
 * ends. Watch time is built up across samples in MutableState holders passed in by the caller.
 * pauseStartMs marks when the current active stretch began, or 0 when none is open, and watchedMs
 * sums the closed stretches. Each emit reads and updates these holders.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.melvivo.play.feature.analytics.JoyAnalytics;
import com.melvivo.play.feature.analytics.PlaybackAnalyticsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/** 观看进度上报：开始播放、播完。 */
public final class WatchProgressReporter implements ProgressEmitter {
    /**
     * Holds the start time of the open actively-playing stretch, or 0 when none is open.
     */
    public final MutableState $pauseStartMs;
    public final MutableState $completedFlag;
    public final int $episodeNo;
    public final String $contentId;
    public final String $episodeId;
    public final String $analyticsPage;
    public final MutableState $watchedMs;
    public final boolean $isFree;

    public final MutableState $unlockedFlag;
    public final long $startTimeMs;
    public final String $unlockSource;


    public WatchProgressReporter(final String episodeId, final boolean isFree, final String contentId, final String unlockSource, final int episodeNo, final long startTimeMs, final MutableState unlockedFlag, final MutableState pauseStartMs, final MutableState watchedMs, final MutableState completedFlag, final String analyticsPage) {
        this.$episodeId = episodeId;
        this.$isFree = isFree;
        this.$contentId = contentId;
        this.$unlockSource = unlockSource;
        this.$episodeNo = episodeNo;
        this.$startTimeMs = startTimeMs;
        this.$unlockedFlag = unlockedFlag;
        this.$pauseStartMs = pauseStartMs;
        this.$watchedMs = watchedMs;
        this.$completedFlag = completedFlag;
        this.$analyticsPage = analyticsPage;
    }

    /**
     * Samples for any other episode are ignored, and the result is always Unit.
     */
    @Override
    public final Object emit(Object object, Continuation continuation) {
        // 受检异常（如 JSONException）原样抛出
        try {
            // Any input that is not a PlayerState throws ClassCastException, which the catch
            // rethrows.
            PlayerState progressSample = (PlayerState) object;
            if (Intrinsics.areEqual(progressSample.getId(), this.$episodeId)) {
                // Free and paid episodes both count as actively playing when the current video
                // matches, is not loading and is playing.
                final boolean activelyPlaying = progressSample.getCurrentVideoMatches() && !progressSample.isLoading() && progressSample.isPlaying();
                final int episodeNo = this.$episodeNo;
                final String contentId = this.$contentId;
                final String episodeId = this.$episodeId;
                // Logs the start event only while unlockedFlag is false and then sets it, so later
                // playing samples skip it while the flag stays true.
                if (progressSample.isPlaying() && !(Boolean) this.$unlockedFlag.getValue()) {
                    this.$unlockedFlag.setValue(Boolean.TRUE);
                    // Clamped to 0 when the clock reads earlier than the start; for example start
                    // 5000 and now 4800 gives 0.
                    final long latencyMs = System.currentTimeMillis() - this.$startTimeMs;
                    final String unlockSource = this.$unlockSource;
                    JoyAnalytics.INSTANCE.logEvent(7, "播放-开始", 0L, 0, null, contentId, episodeId, 0L, new JSONObject().put("unlock_source", unlockSource).put("episode_no", episodeNo).put("latency_ms", latencyMs < 0L ? 0L : latencyMs).toString(), false);
                }
                // Opens a stretch: a sample at 10000 ms while actively playing, with none open,
                // stores 10000.
                if (activelyPlaying && PlaybackAnalyticsKt.getStartTime(this.$pauseStartMs) == 0L) {
                    this.$pauseStartMs.setValue(System.currentTimeMillis());
                }
                // Closes the stretch: continuing the example, a non-playing sample at 13000 adds
                // 3000 to watchedMs and resets the start to 0.
                if (!activelyPlaying && PlaybackAnalyticsKt.getStartTime(this.$pauseStartMs) > 0L) {
                    final long watchedSoFar = PlaybackAnalyticsKt.getWatchedMillis(this.$watchedMs);
                    final long elapsedMs = System.currentTimeMillis() - ((Number) this.$pauseStartMs.getValue()).longValue();
                    this.$watchedMs.setValue(watchedSoFar + (elapsedMs < 0L ? 0L : elapsedMs));
                    this.$pauseStartMs.setValue(0L);
                }
                final long durationMs = progressSample.getDurationMs();
                // Fires once; integer division sets the threshold, so a 60000 duration needs 54000
                // watched and 59999 needs 53999, and a zero duration never completes.
                if (!(Boolean) this.$completedFlag.getValue() && durationMs > 0L && PlaybackAnalyticsKt.getWatchedMillis(this.$watchedMs) >= (durationMs * 9) / 10) {
                    this.$completedFlag.setValue(Boolean.TRUE);
                    final long watchedMs = ((Number) this.$watchedMs.getValue()).longValue();
                    JoyAnalytics.INSTANCE.logEvent(21, "播完", 0L, 0, null, contentId, episodeId, 0L, new JSONObject().put("episode_duration_ms", durationMs).put("watched_ms", watchedMs).put("episode_no", episodeNo).toString(), false);
                }
                // Reports the session end only if unlockedFlag shows playback started, passing the
                // shared holders plus the final position and duration.
                if (progressSample.isEnded() && (Boolean) this.$unlockedFlag.getValue()) {
                    PlaybackAnalyticsKt.endPlaybackSession(this.$analyticsPage, this.$contentId, this.$pauseStartMs, this.$watchedMs, this.$unlockedFlag, "complete", progressSample.getPositionMs(), durationMs);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this outer throw is never reached and only ends the
            // path without a return.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
