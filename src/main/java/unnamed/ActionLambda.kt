package unnamed

/** Kind 4: runs [action] (the favorites tab's sign-in prompt opens sign-in). */
class ActionLambda(private val action: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
