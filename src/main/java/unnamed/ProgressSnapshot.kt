package unnamed

/** The latest playback state a heartbeat reports: the lease played, whether the viewer is signed in, and position and duration in ms. */
data class ProgressSnapshot(val lease: ProgressRequest, val isLoggedIn: Boolean, val position: Long, val durationMs: Long)
