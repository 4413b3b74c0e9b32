package unnamed

/** A sample's time stamp, weight and count, as SampleSnapshot copies them. */
class SampleData(@JvmField val timestamp: Long, @JvmField val weight: Float, @JvmField val count: Long)
