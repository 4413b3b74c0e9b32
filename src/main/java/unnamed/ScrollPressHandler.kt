package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.melvivo.play.framework.player.ShortVideoPlayer

/** Merged tap handlers; kind 0 is the feed video's tap: it pauses or plays while playback is allowed. */
class ScrollPressHandler(
    private val player: ShortVideoPlayer,
    private val kind: Int,
    private val wasPlaying: MutableState<Boolean>,
    private val playbackEnabled: Boolean,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!playbackEnabled || player.released) return
        player.togglePlayback()
        wasPlaying.value = player.isActive()
    }
}
