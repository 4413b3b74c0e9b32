package unnamed

/** Shrunk name of the Kotlin standard library's array helpers. */
object kh {
    /** ArraysKt.copyOfRange, with the range first. */
    @JvmStatic
    fun c0(fromIndex: Int, toIndex: Int, array: ByteArray): ByteArray = array.copyOfRange(fromIndex, toIndex)
}
