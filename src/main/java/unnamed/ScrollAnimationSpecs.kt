package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

private const val LinearAnimationDuration = 120

private val EasingFunctionConstants = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)

private const val EasedAnimationDuration = 120

private const val HoverAnimationDuration = 150

/**
 * Animation spec used when a new interaction starts.
 */
val defaultSpec =
    TweenSpec<Dp>(LinearAnimationDuration, 0, LinearEasing)

/**
 * Animation spec used when leaving a drag, press or hover interaction.
 */
val smoothSpec = TweenSpec<Dp>(
    HoverAnimationDuration,
    0,
    EasingFunctionConstants
)

/**
 * Animation spec used when leaving a focus interaction.
 */
val easedSpec = TweenSpec<Dp>(
    EasedAnimationDuration,
    0,
    EasingFunctionConstants
)

/**
 * Animates to [targetValue] with the spec for [newInteraction], or for [previousInteraction]
 * when there is no new one; snaps when neither has a spec.
 */
suspend fun Animatable<Dp, *>.animateTo(
    targetValue: Float,
    previousInteraction: Interaction?,
    newInteraction: Interaction?
) {
    // A new interaction takes precedence over the previous one, and every listed kind enters with
    // the same linear spec.
    val animationSpec: AnimationSpec<Dp>? = if (newInteraction != null) {
        when (newInteraction) {
            is DragInteraction.Start -> defaultSpec
            is PressInteraction.Press -> defaultSpec
            is FocusInteraction.Focus -> defaultSpec
            is HoverInteraction.Enter -> defaultSpec
            else -> null
        }
    } else {
        // Leaving focus uses the 120 ms eased spec. Leaving a drag, press or hover uses the 150 ms
        // spec on the same curve.
        when (previousInteraction) {
            is DragInteraction.Start -> smoothSpec
            is PressInteraction.Press -> smoothSpec
            is FocusInteraction.Focus -> easedSpec
            is HoverInteraction.Enter -> smoothSpec
            null -> null
            else -> null
        }
    }

    if (animationSpec != null) {
        animateTo(
            targetValue = Dp(targetValue),
            animationSpec = animationSpec
        )
    } else {
        // This path is taken when a new interaction is of an unlisted kind, or when neither
        // interaction matches. It jumps to the target even if the previous interaction had a spec.
        snapTo(targetValue = Dp(targetValue))
    }
}
