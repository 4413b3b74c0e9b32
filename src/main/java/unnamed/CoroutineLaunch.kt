package unnamed

import androidx.compose.foundation.layout.Arrangement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Shrunk holder of kotlinx.coroutines' launch, as Java calls it through its default-argument bridge. */
object CoroutineLaunch {
    /**
     * CoroutineScope.launch: a null [context] or [start] (bits 1 and 2 of [defaults]) takes the
     * default, the empty context and CoroutineStart.DEFAULT.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block,
        )

    /** A Column's default arrangement. */
    @JvmField
    val topArrangement: Arrangement.Vertical = Arrangement.Top
}
