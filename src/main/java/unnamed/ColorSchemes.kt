package unnamed

import androidx.compose.material3.ColorScheme

/** Colours of a Material3 ColorScheme as the packed Long the decompiled UI code carries (its getters return Color). */
object ColorSchemes {
    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()
}
