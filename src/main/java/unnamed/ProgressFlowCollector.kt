/*
 * Keeps only progress for the requested media item, mirrors it into stateFlow and the tracker, and
 * reports completion or a change from playing to paused. wasPlaying carries the previous isPlaying
 * value from one emission to the next.
 */
package unnamed

import com.melvivo.play.feature.backend.model.ProgressReason
import com.melvivo.play.feature.backend.RemoteFavoriteStore
import com.melvivo.play.feature.backend.ProgressWriter

import kotlin.jvm.internal.Ref

/**
 * A collector that publishes progress updates for the requested item and reports completion
 * and pause events through [reporter].
 */
class ProgressFlowCollector(
  val request: PlaybackRequest,
  val progressTracker: RemoteFavoriteStore,
  val reporter: ProgressWriter,
  val wasPlaying: Ref.BooleanRef,
  val stateFlow: MutableStateValue,
) : ProgressEmitter {
  override suspend fun emit(value: Any?) {
    val newValue = value as PlaybackProgress
    val playbackState = newValue.mediaId
    val isPlaying = newValue.isPlaying

    if (ObjectChecks.areEqual(playbackState, request.media.id)) {
      // Zero or negative durations are dropped before any state changes, so wasPlaying keeps its
      // old value as well.
      if (newValue.duration <= 0L) {
        return // Skip
      }

      stateFlow.value = newValue

      progressTracker.markSeen(newValue.position, newValue.duration, playbackState!!)
      // Completion takes precedence over pause. A pause is reported only when playback goes from
      // playing to not playing without buffering; going from true to false while buffering reports
      // nothing.
      if (newValue.isCompleted) {
        reporter.reportProgress(newValue.position, newValue.duration, ProgressReason.PROGRESS_REASON_COMPLETE)
      } else if (wasPlaying.element && !isPlaying && !newValue.isBuffering) {
        // Pause
        reporter.reportProgress(newValue.position, newValue.duration, ProgressReason.PROGRESS_REASON_PAUSE)
      }
      wasPlaying.element = isPlaying
    }
  }
}
