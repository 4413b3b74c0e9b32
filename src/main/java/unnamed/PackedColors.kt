package unnamed

/** Color equality on packed colour values, as PackedValues. */
object PackedColors {
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = PackedValues.equal(first, second)
}
