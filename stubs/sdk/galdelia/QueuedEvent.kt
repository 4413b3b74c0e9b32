// Stand-in of the Galdelia attribution SDK's queued event (an outside SDK that can't be had): what AnalyticsTracker
// keeps until a connect succeeds; type tells flushQueue which call to replay. It is in the SDK's package because the
// app's own unnamed.QueuedEvent (the analytics outbox record) is another class; AnalyticsTracker imports this one.
package com.galdelia.android

import unnamed.ConversionValue

@Suppress("UNUSED_PARAMETER")
class QueuedEvent private constructor(
    @JvmField val type: String,
    @JvmField val name: String?,
    @JvmField val source: String?,
) {
    /** Purchase events are never queued here, so these stay null. */
    @JvmField
    val purchaseData: String? = null

    @JvmField
    val signature: String? = null

    constructor(name: String) : this("eventName", name, null)

    constructor(name: String, value: Int) : this("eventNameValue", name, null)

    constructor(name: String, value: Any?) : this("eventNameIntValue", name, null)

    /** An ad impression from source. */
    constructor(source: String, data: String?, named: Boolean) : this("eventAdImpressionData", null, source)

    constructor(key: String, value: ConversionValue?) : this("requestConversionUpdate", key, null)
}
