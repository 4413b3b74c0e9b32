package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.melvivo.play.framework.player.ShortVideoPlayer

/**
 * The feed video's long press: while playback is allowed and the video plays, it runs at double
 * speed until the press ends (BoostOnPressEffect drops it); [wasPlaying] records whether it played.
 */
class LibraryConstants(
    private val playbackEnabled: Boolean,
    private val player: ShortVideoPlayer,
    private val boosted: MutableState<Boolean>,
    private val wasPlaying: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!playbackEnabled || player.released) return
        wasPlaying.value = player.isActive()
        if (!wasPlaying.value) return
        player.setPlaybackSpeed(2f)
        boosted.value = true
    }
}
