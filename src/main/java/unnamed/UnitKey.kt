package unnamed

/** Unit, as a remember or effect key. */
object UnitKey {
    @JvmField
    val value: Unit = Unit
}
