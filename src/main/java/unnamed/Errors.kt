package unnamed

/** The throw of a `when` over an enum that matched no branch. */
object Errors {
    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}
