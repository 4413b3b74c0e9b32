package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Shrunk names of Compose runtime's MutableState, State and MutableLongState.
typealias nt2<T> = MutableState<T>

typealias pi2<T> = MutableState<T>

typealias ew3<T> = State<T>

typealias zh2 = MutableLongState
