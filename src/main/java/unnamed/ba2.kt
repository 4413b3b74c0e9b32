package unnamed

/** Outlined throws of generated value classes. */
object ba2 {
    /** An AutoValue constructor's null check: throws NullPointerException("Null <field>"). */
    @JvmStatic
    fun k(message: String) {
        throw NullPointerException(message)
    }
}
