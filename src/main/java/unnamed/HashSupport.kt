package unnamed

/** A compiled data class's hashCode step for a non-null object field. */
object HashSupport {
    @JvmStatic
    fun hashStep(value: Any, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
}
