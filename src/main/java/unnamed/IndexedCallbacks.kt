package unnamed

/** A section's card click (merged lambda, one [kind] per home section): hands the card's series to [target]. */
class IndexedHandler(private val target: (Any?) -> Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        target(entry)
    }
}

/** A section's "more" action (merged lambda): asks [target] for the list of section [kind]. */
class IndexedAction(private val target: (Any?) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        target(kind)
    }
}
