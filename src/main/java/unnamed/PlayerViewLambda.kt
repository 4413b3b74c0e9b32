package unnamed

import android.content.Context
import android.view.View
import androidx.media3.ui.PlayerView
import com.melvivo.play.framework.player.ShortVideoPlayer

/**
 * ShortVideoSurface's AndroidView callbacks: kind 0 builds the PlayerView on the player's engine,
 * kind 1 (update) points an existing view at it; the view's own controls show only with [showToggle].
 */
class PlayerViewLambda(
    private val player: ShortVideoPlayer,
    private val showToggle: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> PlayerView(arg as Context).also { bind(it) }
        else -> bind(arg as PlayerView)
    }

    private fun bind(view: PlayerView) {
        view.useController = showToggle
        view.player = player.exoPlayer
    }
}
