package unnamed

/** What the screens show for the region check: the app, the blocked screen, or the check still running. */
sealed interface LaunchState

object LaunchReady : LaunchState

object LaunchFinished : LaunchState

object LaunchChecking : LaunchState

typealias AccessGranted = LaunchReady
