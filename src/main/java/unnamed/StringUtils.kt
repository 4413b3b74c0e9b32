package unnamed

/** Shrunk names of the Kotlin standard library's text functions. */
object StringUtils {
    /** take, with the count first */
    @JvmStatic
    fun truncate(n: Int, text: String): String = text.take(n)

    /** isBlank (Kotlin's isEmpty is inlined, so the call left in the code is isBlank) */
    @JvmStatic
    fun isEmpty(text: CharSequence): Boolean = text.isBlank()

    /** isBlank */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
