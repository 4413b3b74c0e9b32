/*
 * A ModifierNode contract for collecting a FlowSource into a CaseLambda with an explicit
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface SuspendCollector : ModifierNode {
  fun collectInto(flow: FlowSource, collector: CaseLambda, continuation: ContinuationImpl): Any?
}
