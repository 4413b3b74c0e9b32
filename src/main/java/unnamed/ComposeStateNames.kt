package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

// Shrunk names of Compose runtime's MutableState, State and MutableLongState.
typealias nt2<T> = MutableState<T>

typealias pi2<T> = MutableState<T>

typealias ew3<T> = State<T>

typealias zh2 = MutableLongState

// Shrunk names of a Compose runtime SnapshotStateMap (f: its keys) and of MutableIntState.
class ht3<K, V> private constructor(private val map: SnapshotStateMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(SnapshotStateMap())

    val f: MutableSet<K> get() = map.keys
}

typealias kt2 = MutableIntState

fun kt2(value: Int): kt2 = mutableIntStateOf(value)
