package unnamed

/**
 * The target of DispatchRunnable kind 5: an int posted to a handler (Media3's audio-focus change has this shape, but
 * the real class can't be told from the tree).
 */
interface IntValueHandler {
    fun onValue(value: Int)
}
