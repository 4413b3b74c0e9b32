package unnamed

/** Makes outside text safe for one log line. */
object LogText {
    private const val MAX_LENGTH = 120

    /** [value] on one line, control characters as spaces, cut to 120 characters; "" for null. */
    @JvmStatic
    fun clean(value: String?): String =
        value.orEmpty().map { if (it.isISOControl()) ' ' else it }.joinToString("").take(MAX_LENGTH)
}
