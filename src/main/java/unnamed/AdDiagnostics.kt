package unnamed

/** Rejects a rewarded-ad request whose server-side verification data is missing. */
object AdDiagnostics {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalArgumentException(message)
}
