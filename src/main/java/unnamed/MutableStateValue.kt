package unnamed

import androidx.compose.runtime.MutableState

/** The shrunk name of the Compose state a progress collector publishes to: a [MutableState] of the latest progress. */
typealias MutableStateValue = MutableState<Any?>
