package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Shrunk holder of Compose runtime's state factories, as Java calls them (no default arguments). */
object StateFactory {
    /** mutableStateOf, with the structural equality policy. */
    @JvmStatic
    fun <T> create(value: T): MutableState<T> = mutableStateOf(value)

    /** mutableStateOf, as ShortVideoSurfaceKt calls it. */
    @JvmStatic
    fun <T> newMutableState(value: T): MutableState<T> = mutableStateOf(value)
}
