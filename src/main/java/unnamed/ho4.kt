package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A shrunk holder of unrelated library functions, each under the letter its callers use. */
object ho4 {
    /** Compose's mutableStateOf. */
    @JvmStatic
    fun <T> F(value: T): MutableState<T> = mutableStateOf(value)
}
