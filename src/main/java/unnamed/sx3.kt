package unnamed

/** Shrunk name of the Kotlin standard library's text helpers (kotlin.text.StringsKt). */
object sx3 {
    /** isBlank */
    @JvmStatic
    fun k0(text: CharSequence): Boolean = text.isBlank()
}
