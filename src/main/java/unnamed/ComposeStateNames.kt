package unnamed

import androidx.compose.runtime.MutableState

// Shrunk names of Compose runtime's MutableState.
typealias nt2<T> = MutableState<T>

typealias pi2<T> = MutableState<T>
