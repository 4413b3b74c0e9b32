/*
 * One function object whose variant picks among four per-call actions. It can draw an outline over
 * the content, shifted by amount and rotated 45 degrees. It can feed an animation's value to a
 * scroll scope, place a placeable at an animated or fixed x offset, or advance a fling animation
 * by one frame. The constructors fix the variant and what goes in first and second, and invoke
 * casts them back to match, so a mismatched variant fails with a cast error.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollFlingAction : UnaryFunction {
    @JvmField val variant: Int
    @JvmField val amount: Float
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(placeable: Placeable, state: androidx.compose.material3.r, amount: Float) {
        variant = 2
        first = placeable
        second = state
        this.amount = amount
    }

    constructor(amount: Float, first: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.amount = amount
        this.first = first
        this.second = second
    }

    constructor(fling: androidx.compose.foundation.gestures.g0, amount: Float, onDelta: UnaryFunction) {
        variant = 3
        first = fling
        this.amount = amount
        second = onDelta
    }

    override fun invoke(o: Any?): Any? {
        var clamped = 0.0f
        val result = UnitResult.INSTANCE
        when (variant) {
            0 -> {
                val shape = first as OutlineShape
                val brush = second as PaintBrush
                val drawer = o as ContentDrawer
                drawer.drawContent()
                val context = drawer.drawScope.drawContext
                val size = context.getSize()
                // The canvas is saved before the transform, and the finally block restores it even
                // if drawing throws.
                context.getCanvas().save()
                try {
                    val transform = context.transform as DrawTransform
                    transform.translate(amount, 0.0f)
                    transform.rotate(45.0f, 0L)
                    DrawUtils.drawOutline(drawer, shape, brush)
                } finally {
                    DrawContexts.restoreCanvas(context, size)
                }
                return result
            }
            1 -> {
                val consumed = first as Ref.FloatRef
                val scope: ScrollScope = second as ScrollScopeImpl
                val animation = o as AnimationScope
                // Clamp the animated value to the requested amount in its direction.
                if (amount > 0.0f) {
                    clamped = (animation.valueState.value as Number).toFloat()
                    if (clamped > amount) {
                        clamped = amount
                    }
                } else if (amount < 0.0f) {
                    clamped = (animation.valueState.value as Number).toFloat()
                    if (clamped < amount) {
                        clamped = amount
                    }
                }
                // Only the change since the last call is scrolled. Example: amount 100 and
                // animated value 130 clamp to 100; with 60 already consumed, the delta is 40.
                val delta = clamped - consumed.element
                // The animation is cancelled when the scroll consumes less than asked or when the
                // value had to be clamped.
                if (delta != scope.scrollBy(delta) || clamped != (animation.valueState.value as Number).toFloat()) {
                    animation.cancelAnimation()
                }
                // The full delta counts as consumed even when scrollBy took less.
                consumed.element += delta
                return result
            }
            2 -> {
                val placeable = first as Placeable
                val state = second as androidx.compose.material3.r
                val scope = o as PlacementScope
                val animatable = state.I
                // Uses the animatable's current value truncated to an int when present, otherwise
                // amount truncated.
                PlacementScope.place(scope, placeable, if (animatable != null) (animatable.d() as Number).toFloat().toInt() else amount.toInt(), 0)
                return result
            }
            else -> {
                val fling = first as androidx.compose.foundation.gestures.g0
                val onDelta = second as UnaryFunction
                val frameTime = o as Long
                var startTime = fling.b_2
                // Long.MIN_VALUE marks a fling with no frames yet, so the first frame time becomes
                // the start.
                if (startTime == Long.MIN_VALUE) {
                    fling.b_2 = frameTime
                    startTime = frameTime
                }
                val e = fling.e
                val initial = FloatVector(e)
                val targetVector = androidx.compose.foundation.gestures.g0.f
                // With amount zero the play time is the animation's full duration. Otherwise the
                // elapsed time is divided by amount: an elapsed 2,000,000 with amount 2 gives
                // 1,000,000.
                val playTime = if (amount == 0.0f) {
                    fling.a.getDurationNanos(FloatVector(e), targetVector, fling.c)
                } else {
                    MathUtils.roundToLong((frameTime - startTime) / amount)
                }
                val value = (fling.a.getValueFromNanos(playTime, initial, targetVector, fling.c) as FloatVector).value
                fling.c = fling.a.getVelocityFromNanos(playTime, initial, targetVector, fling.c) as FloatVector
                // Storing this frame time makes the next call measure only the time since this
                // frame, starting from the current value and velocity.
                fling.b_2 = frameTime
                val delta = fling.e - value
                fling.e = value
                onDelta.invoke(delta)
                return result
            }
        }
    }
}
