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
}
