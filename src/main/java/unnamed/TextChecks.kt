package unnamed

/** Shrunk names of the Kotlin standard library's text checks. */
object TextChecks {
    /** isBlank */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** isNullOrEmpty */
    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
