/*
 * Draws a time label over a slider whose custom track and thumb show how far playback has got. The
 * slider reports drag positions into dragFraction, a shared MutableState that the caller owns.
 * When the drag ends, that fraction becomes a position in ms, the player seeks there, and the
 * state goes back to null. The bar shows fraction, not dragFraction, so the caller decides how a
 * drag shows on the track.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvivo.play.feature.main.formatDuration
import com.melvivo.play.framework.player.ShortVideoPlayer

/**
 * The player's seek bar: a track filled to [fraction] and a thumb. Dragging sets [dragFraction]
 * and, while [active], shows the time under the finger; letting go seeks the player there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaybackSeekBar(
    modifier: Modifier,
    active: Boolean,
    durationMs: Long,
    enabled: Boolean,
    player: ShortVideoPlayer?,
    label: String,
    fraction: Float,
    dragFraction: MutableState<Float?>,
    interactionSource: MutableInteractionSource,
    positionMs: Long,
    thumbSize: Dp,
    trackHeight: Dp,
) {
    Column(modifier) {
        // With no known duration there is no label, so "0:00 / 0:00" never appears.
        if (active && durationMs > 0L) {
            AppText(
                formatDuration(positionMs) + " / " + formatDuration(durationMs),
                12,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 4.dp),
            )
        }
        // The default range 0 to 1 makes the slider value a share of the duration. The slider is
        // disabled without a player or a known duration, so a drag can't start where no seek could
        // follow.
        Slider(
            value = fraction,
            onValueChange = { dragFraction.value = it },
            modifier = Modifier.fillMaxWidth().semantics { contentDescription = label },
            enabled = enabled && player != null && durationMs > 0L,
            onValueChangeFinished = {
                val chosen = dragFraction.value
                if (chosen != null && player != null && durationMs > 0L) {
                    // Turns the fraction into ms and clamps it to the media. For example, 0.25 of
                    // 60000 ms seeks to 15000. The state is then cleared even when no seek was
                    // made, so an old drag never lingers.
                    player.seek((chosen.toDouble() * durationMs).toLong().coerceIn(0L, durationMs))
                }
                dragFraction.value = null
            },
            interactionSource = interactionSource,
            thumb = { Box(Modifier.size(thumbSize).background(Color.White, CircleShape)) },
            track = {
                Box(Modifier.fillMaxWidth().height(trackHeight).background(Color.White.copy(alpha = 0.25f), RoundedCornerShape(trackHeight))) {
                    // The inner bar fills fraction of the outer width, over a faint full-width
                    // track of the same height and rounding.
                    Box(Modifier.fillMaxWidth(fraction).height(trackHeight).background(Color.White, RoundedCornerShape(trackHeight)))
                }
            },
        )
    }
}
