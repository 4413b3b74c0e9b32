package unnamed

/** An episode cell's click (a shrunk lambda class): hands the cell's episode to the list's select callback. */
class aj1(private val onSelect: (Any?) -> Any?, private val episode: Any?) : Action {
    override fun invoke(): Any? = onSelect(episode)
}
