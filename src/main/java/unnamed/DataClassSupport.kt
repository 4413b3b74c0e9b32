/*
 * Steps that compiled data classes run to build their hashCode and toString.
 */
package unnamed

/** The steps of a compiled data class's hashCode and toString. */
object DataClassSupport {
    /**
     * Adds the value's hash to the running result, then multiplies. For example, value 5, result 2
     * and factor 31 give (2 + 5) * 31 = 217.
     */
    @JvmStatic
    fun hashStep(value: Int, result: Int, factor: Int): Int = (result + value.hashCode()) * factor

    /**
     * A null b or d is appended as the text "null" by StringBuilder.
     */
    @JvmStatic
    fun startBuilder(a: String, b: String?, c: String, d: String?, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun appendPairs(builder: StringBuilder, a: String, b: String?, c: String, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }
}
