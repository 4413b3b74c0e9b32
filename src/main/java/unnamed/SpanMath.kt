package unnamed

/** TimeSpan's start arithmetic. */
object SpanMath {
    /** A merged span starts at the earlier of the two starts. */
    @JvmStatic
    fun mergeStart(first: Long, second: Long): Long = minOf(first, second)
}
