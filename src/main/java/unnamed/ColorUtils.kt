package unnamed

/** Color(0xAARRGGBB), as ColorFactory. */
object ColorUtils {
    @JvmStatic
    fun fromArgb(argb: Long): Long = ColorFactory.fromArgb(argb)
}
