/*
 * Wraps a ChannelFlowOperator so that invoking this object with a collector runs that operator's
 * flowCollect on it.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowOperatorCollectWithContextUndispatched2<T>(
  private val channelFlowOperator: ChannelFlowOperator<*, T>,
) {
  suspend operator fun invoke(collector: FlowCollector<T>) {
    channelFlowOperator.flowCollect(collector)
  }
}
