package unnamed

import android.graphics.Bitmap
import androidx.media3.ui.PlayerView

/**
 * R8's name for PlayerView's step that shows a decoded image (DispatchRunnable kind 6): the image becomes the view's
 * image, and without a selected video track it is shown and the shutter opened. Media3 1.8 keeps this step private
 * (lambda$onImageAvailable$1, posted by onImageAvailable) and has no public way to it, so it is called by reflection.
 */
fun PlayerView.d(bitmap: Bitmap) {
    val step = PlayerView::class.java.getDeclaredMethod("lambda\$onImageAvailable\$1", Bitmap::class.java)
    step.isAccessible = true
    step.invoke(this, bitmap)
}
