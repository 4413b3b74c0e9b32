package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.common.internal.Preconditions

/** A shrunk holder of unrelated library functions, each under the letter its callers use. */
object ho4 {
    /** Compose's mutableStateOf. */
    @JvmStatic
    fun <T> F(value: T): MutableState<T> = mutableStateOf(value)

    /** Preconditions.checkState, with the message first. */
    @JvmStatic
    fun p(message: String, expression: Boolean) {
        Preconditions.checkState(expression, message)
    }

    /** Animation-core's tween(durationMillis); [mask] leaves the delay and easing at their defaults. */
    @JvmStatic
    fun <T> Q(durationMillis: Int, mask: Int, easing: Any?): TweenSpec<T> = tween(durationMillis)
}
