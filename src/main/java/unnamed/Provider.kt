package unnamed

/** A provider of an instance, as the app-update component hands out its manager. */
fun interface Provider {
    fun get(): Any
}
