package unnamed

/** Shrunk name of the Kotlin standard library's char helpers (kotlin.text.CharsKt). */
object du5 {
    /** Char.equals(other, ignoreCase) */
    @JvmStatic
    fun m(char: Char, other: Char, ignoreCase: Boolean): Boolean = char.equals(other, ignoreCase)
}
