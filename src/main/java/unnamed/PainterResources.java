/*
 * Loads a drawable as a Compose Painter from Java.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource in a composition. */
public final class PainterResources {
    /**
     * Static use only; nothing creates an instance.
     */
    private PainterResources() {
    }

    public static Painter painter(Composer composer, int id) {
        // Changed flags of 0 make Compose compare the id itself.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
