package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

/**
 * Brush.linearGradient(colorStops, start, end, tileMode) from the parts compiled code passes: the
 * stop colours, their positions, and the packed start and end offsets (x in the high 32 bits, y in
 * the low; an infinite coordinate reaches the drawn area's edge). Tile mode 0 is Clamp.
 */
class GradientBrush(colors: List<UiColor>, positions: List<Float>, start: Long, end: Long, tileMode: Int) : ShaderBrush() {
    private val brush = Brush.linearGradient(
        *positions.zip(colors) { position, color -> position to Color(color.value.toULong()) }.toTypedArray(),
        start = unpack(start),
        end = unpack(end),
        tileMode = when (tileMode) {
            0 -> TileMode.Clamp
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            else -> TileMode.Decal
        },
    ) as ShaderBrush

    override fun createShader(size: Size): Shader = brush.createShader(size)

    private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
