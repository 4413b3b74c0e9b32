package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.media3.common.Player

/**
 * Media3's SphericalGLSurfaceView as R8 left it in DispatchRunnable kind 12 (a new surface texture replaces the old
 * one). Not an alias: in Media3 1.8 these fields are private and its listeners take the surface themselves.
 */
interface SurfaceHost {
    var surfaceTexture: SurfaceTexture?
    var surface: Surface?
    val listeners: Iterable<Client>

    /** A listener whose player is given each new surface. */
    interface Client {
        val player: Player
    }
}
