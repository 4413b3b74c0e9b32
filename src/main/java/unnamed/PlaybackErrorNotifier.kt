package unnamed

import android.content.Context
import android.widget.Toast
import com.melvivo.play.R

/** Tells the viewer that the video failed to play. */
object PlaybackErrorNotifier {
    fun onPlaybackError(context: Context) {
        Toast.makeText(context, R.string.playback_failed, Toast.LENGTH_SHORT).show()
    }
}
