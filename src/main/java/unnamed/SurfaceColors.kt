package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/** The app's Material3 colour scheme. */
object SurfaceColors {
    /**
     * darkColorScheme with the given primary, background, onBackground, surface, onSurface and
     * error colours, the others at their dark defaults. The four colours after primary are slots
     * the caller leaves to their defaults (the mask sets their bits), as is every colour whose bit
     * is set in [mask].
     */
    @JvmStatic
    fun scheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        error: Long,
        mask: Int,
    ): ColorScheme {
        val defaults = darkColorScheme()
        fun pick(value: Long, bit: Int, default: Color) = if (mask and (1 shl bit) != 0) default else Color(value.toULong())
        return darkColorScheme(
            primary = pick(primary, 0, defaults.primary),
            onPrimary = pick(onPrimary, 1, defaults.onPrimary),
            primaryContainer = pick(primaryContainer, 2, defaults.primaryContainer),
            onPrimaryContainer = pick(onPrimaryContainer, 3, defaults.onPrimaryContainer),
            inversePrimary = pick(inversePrimary, 4, defaults.inversePrimary),
            background = pick(background, 13, defaults.background),
            onBackground = pick(onBackground, 14, defaults.onBackground),
            surface = pick(surface, 15, defaults.surface),
            onSurface = pick(onSurface, 16, defaults.onSurface),
            error = pick(error, 22, defaults.error),
        )
    }
}
