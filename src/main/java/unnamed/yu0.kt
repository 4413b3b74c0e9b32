package unnamed

/** Outlined steps of compiled data-class hashCode and toString. */
object yu0 {
    /** One Int field of a data-class hashCode, as DataClassSupport.hashStep. */
    @JvmStatic
    fun b(value: Int, hash: Int, multiplier: Int): Int = DataClassSupport.hashStep(value, hash, multiplier)

    /** Appends the last Long field and the closing text of a data-class toString. */
    @JvmStatic
    fun h(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
