package unnamed

/** Compose's outlined precondition failure (checkPrecondition): throws IllegalStateException with the message. */
object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
