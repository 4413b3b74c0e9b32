package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector of any value, as the shrunk code names kotlinx.coroutines' FlowCollector<Any?>. */
interface ProgressEmitter : FlowCollector<Any?>
