package unnamed

/** Shrunk holder of the Kotlin standard library's Intrinsics. */
object mq1 {
    /** Intrinsics.areEqual */
    @JvmStatic
    fun h(first: Any?, second: Any?): Boolean = first == second
}
