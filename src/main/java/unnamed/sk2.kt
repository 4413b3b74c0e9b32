package unnamed

import com.google.common.primitives.Longs

/** Guava's Longs under the shrunk name. */
object sk2 {
    @JvmStatic
    fun o(value: Long): Int = Longs.hashCode(value)
}
