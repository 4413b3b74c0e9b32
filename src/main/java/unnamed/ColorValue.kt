package unnamed

/** The static int the compiled equals and hashCode read before the colours, as ColorKt.stable. */
object ColorValue {
    @JvmField
    val marker: Int = ColorKt.stable
}
