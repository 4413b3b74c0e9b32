package unnamed

/** [select] bound to [index]: kind 2 shows the favorites tab. */
class FunctionActionLambda(private val select: (Any?) -> Any?, private val index: Int) : () -> Unit {
    override fun invoke() {
        select(index)
    }
}
