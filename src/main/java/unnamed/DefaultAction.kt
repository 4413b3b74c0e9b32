package unnamed

/** Merged no-argument lambdas; kind 5 is the install-referrer read's default callback, which does nothing. */
class DefaultAction(val kind: Int) : Action {
    override fun invoke(): Any? = Unit
}
