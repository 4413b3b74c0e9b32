package unnamed

import androidx.media3.common.util.Assertions

/** Media3's Assertions under the shrunk name. */
object gr4 {
    @JvmStatic
    fun D(expression: Boolean) = Assertions.checkArgument(expression)
}
