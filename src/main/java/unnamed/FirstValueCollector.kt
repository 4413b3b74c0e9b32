@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * A collector that stores the emitted value in [resultRef] and aborts the flow by throwing
 * [AbortFlowException].
 */
class FirstValueCollector(val resultRef: Ref.ObjectRef<Any?>) : ProgressEmitter {
  /**
   * This never returns normally. The collecting caller must catch the AbortFlowException carrying
   * this collector and then read resultRef.
   */
  override fun emit(value: Any?, continuation: Continuation): Any? {
    resultRef.element = value
    // Abort the flow once the value has been stored.
    throw AbortFlowException(this@FirstValueCollector)
  }
}
