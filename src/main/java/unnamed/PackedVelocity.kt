package unnamed

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** Compose's Velocity value class, which Java sees as its packed Long: its x, y and text. */
object PackedVelocity {
    @JvmStatic
    fun x(velocity: Long): Float = unpackFloat1(velocity)

    @JvmStatic
    fun y(velocity: Long): Float = unpackFloat2(velocity)

    @JvmStatic
    fun format(velocity: Long): String = Velocity(x(velocity), y(velocity)).toString()
}
