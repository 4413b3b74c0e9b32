package unnamed

import androidx.compose.ui.util.packFloats

/** Compose's packFloats: two floats in one Long, as Offset, Velocity and the like hold them. */
object PackedFloats {
    @JvmStatic
    fun pack(first: Float, second: Float): Long = packFloats(first, second)
}
