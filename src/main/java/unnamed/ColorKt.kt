package unnamed

import androidx.compose.ui.graphics.Color

/** Colour steps of compiled value classes that carry a Color as its packed Long value. */
object ColorKt {
    /** The static int the compiled equals and hashCode read before the colours; its value is not used. */
    @JvmField
    val stable: Int = 0

    /** Color.toString, e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}
