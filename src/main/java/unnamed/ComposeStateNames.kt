package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset

// Shrunk names of Compose runtime's MutableState, State, MutableIntState and MutableLongState, and of
// foundation's PressGestureScope and ui's Offset.
typealias nt2<T> = MutableState<T>

typealias pi2<T> = MutableState<T>

typealias ew3<T> = State<T>

typealias zh2 = MutableLongState

typealias qh2 = MutableIntState

typealias m23 = PressGestureScope

typealias dn2 = Offset

// Shrunk names of a Compose runtime SnapshotStateMap (f: its keys) and of MutableIntState.
class ht3<K, V> private constructor(private val map: SnapshotStateMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(SnapshotStateMap())

    val f: MutableSet<K> get() = map.keys
}

typealias kt2 = MutableIntState

fun kt2(value: Int): kt2 = mutableIntStateOf(value)
