package unnamed

import com.melvivo.play.feature.backend.model.ProgressReason

/** One queued progress report: its number in the session's sequence, position and duration in ms, and why it was sent. */
data class ProgressEvent(val seq: Long, val position: Long, val duration: Long, val reason: ProgressReason)
