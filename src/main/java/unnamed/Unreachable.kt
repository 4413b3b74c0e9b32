package unnamed

/** The throw a Kotlin `when` over a closed set of cases compiles to when none matched. */
object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
