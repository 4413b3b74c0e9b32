package unnamed

/** The hash steps a data class's hashCode is made of: add the field's hash, then multiply. */
object BoolHashHelpers {
    @JvmStatic
    fun hashObject(hash: Int, factor: Int, value: Any?): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun hashBoolean(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
}
