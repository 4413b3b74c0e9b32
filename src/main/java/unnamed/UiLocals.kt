/*
 * Exposes Compose's LocalDensity as a static field, so callers can read the density.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object UiLocals {
    @JvmField
    val LOCAL_DENSITY: CompositionLocal<Density> = LocalDensity
}
