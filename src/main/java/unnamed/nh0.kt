package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Shrunk name of Dispatchers; f is Dispatchers.IO. */
object nh0 {
    @JvmField
    val f: CoroutineDispatcher = Dispatchers.IO
}
