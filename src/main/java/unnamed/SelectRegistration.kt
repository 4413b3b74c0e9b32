/*
 * Holds one select clause's registration, with handle and index filled in afterwards; dispose
 * cancels a SelectSegment handle through onCancellation with the stored index, disposes a
 * Disposable handle, and does nothing otherwise.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.selects.SelectImplementation

internal class SelectRegistration(
    val select: SelectImplementation<*>,
    val payload: Any,
    val blockFunction: ClauseFunction,
    val onCancellation: ClauseFunction,
    val clauseObject: Any,
    val suspendBlock: SuspendLambda,
    val onCompletion: ClauseFunction
) {
    var handle: Any? = null
    var index: Int = -1

    fun dispose() {
        when (val h = handle) {
            is SelectSegment -> h.onCancellation(index, select.context)
            is Disposable -> h.dispose()
        }
    }
}
