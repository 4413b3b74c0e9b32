package unnamed

/**
 * R8-merged holder of outlined throw helpers.
 */
object ContinuationErrors {
    /** AnalyticsTracker: a request with callback for an event name it does not know. */
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)

    /** The continuation classes of kotlinx.coroutines.flow: a label no branch starts from. */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** coerceIn on an empty range: [prefix], [max], [middle], [min] and the closing character [end]. */
    @JvmStatic
    fun h(prefix: String, max: Any?, middle: String, min: Any?, end: Int): Nothing =
        throw IllegalArgumentException(prefix + max + middle + min + end.toChar())
}
