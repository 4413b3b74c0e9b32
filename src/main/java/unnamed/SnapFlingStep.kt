/*
 * Runs one animation frame of a snapping scroll, with valueRef holding how much has already been
 * applied. Mode 0 forwards the change since the last frame until the value's magnitude reaches
 * targetOffset's, and then cancels. Other modes scroll by the gap to the value returned by c.d,
 * and cancel when the scroll falls short or that value differs from the animation value.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.c
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

class SnapFlingStep(
    val targetOffset: Float,
    val valueRef: Ref.FloatRef,
    val decay: DeltaScroller,
    val onDelta: Function1Lambda,
    val mode: Int,
) : Function1Lambda {
    override fun invoke(animationScope: Any?): Any {
        val animateTo = animationScope as AnimationStepScope
        when (mode) {
            0 -> {
                // Example: valueRef 90, value 95 and target 100 stay below the target, so 5 is
                // passed to c.b and valueRef becomes 95. Once the value reaches 100 in magnitude,
                // only the gap to c.d's result is passed, and the animation is cancelled.
                if (Math.abs((animateTo.valueState.value as Number).toFloat()) >= Math.abs(targetOffset)) {
                    val slopTarget = c.d((animateTo.valueState.value as Number).toFloat(), targetOffset)
                    c.b(animateTo, decay, onDelta, slopTarget - valueRef.element)
                    animateTo.cancelAnimation()
                    valueRef.element = slopTarget
                } else {
                    c.b(animateTo, decay, onDelta, (animateTo.valueState.value as Number).toFloat() - valueRef.element)
                    valueRef.element = (animateTo.valueState.value as Number).toFloat()
                }
            }

            else -> {
                val slopTarget = c.d((animateTo.valueState.value as Number).toFloat(), targetOffset)
                val delta = slopTarget - valueRef.element
                val consumed =
                    try {
                        decay.scrollBy(delta)
                    } catch (e: CancellationException) {
                        animateTo.cancelAnimation()
                        0.0f
                    }
                onDelta.invoke(consumed)
                // Stop once the scroll falls short or the target was clamped
                if (Math.abs(delta - consumed) > 0.5f ||
                    slopTarget != (animateTo.valueState.value as Number).toFloat()
                ) {
                    animateTo.cancelAnimation()
                }
                // valueRef advances by what was actually consumed, not by the requested delta.
                valueRef.element += consumed
            }
        }

        return UnitValue.INSTANCE
    }
}
