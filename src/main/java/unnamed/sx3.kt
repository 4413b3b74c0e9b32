package unnamed

/** Shrunk name of the Kotlin standard library's text helpers (kotlin.text.StringsKt). */
object sx3 {
    /** isBlank */
    @JvmStatic
    fun k0(text: CharSequence): Boolean = text.isBlank()

    /** take, count first */
    @JvmStatic
    fun A0(count: Int, text: String): String = text.take(count)

    /** trim */
    @JvmStatic
    fun B0(text: CharSequence): CharSequence = text.trim()

    /** split at any of the delimiters */
    @JvmStatic
    fun u0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    /** endsWith */
    @JvmStatic
    fun e0(text: CharSequence, char: Char): Boolean = text.endsWith(char)

    /** contains */
    @JvmStatic
    fun c0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** contains */
    @JvmStatic
    fun d0(text: CharSequence, char: Char): Boolean = text.contains(char)
}
