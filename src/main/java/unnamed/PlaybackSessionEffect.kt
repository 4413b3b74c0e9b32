package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.analytics.PlaybackAnalyticsKt

/**
 * PlaybackAnalytics' effect keyed on the episode: when the episode changes or the player leaves,
 * the episode's playback session ends with the reason "leave".
 */
class PlaybackSessionEffect(
    private val episodeId: String?,
    private val seriesId: String?,
    private val startTime: MutableState<Any?>,
    private val watchedMillis: MutableState<Any?>,
    private val sessionActive: MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            PlaybackAnalyticsKt.endPlaybackSession(episodeId, seriesId, startTime, watchedMillis, sessionActive, "leave", 0L, 0L)
        }
    }
}
