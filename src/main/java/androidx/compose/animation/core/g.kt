/*
 * Suspend helpers that run an Animation frame by frame and copy each frame into an AnimationState.
 * The entry points a, d, c, e, f and g each build an Animation and a start time and all pass them
 * to b. b then either waits for a first frame (when the start time is Long.MIN_VALUE) or seeds an
 * AnimationScope itself, and keeps requesting frames while that scope is running. Each frame step
 * goes through h, which derives the play time using the duration scale from i, updates the scope,
 * syncs it into the state with j and then calls the caller's block.
 */
@file:JvmName("g")

package androidx.compose.animation.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import unnamed.Animation
import unnamed.AnimationScope
import unnamed.AnimationSpec
import unnamed.AnimationSpecs
import unnamed.AnimationState
import unnamed.AnimationVector
import unnamed.Assertions
import unnamed.ComposableFunction2
import unnamed.CoroutineKeys
import unnamed.DecayAnimation
import unnamed.DecayAnimationSpec
import unnamed.DefaultBlock
import unnamed.FrameAdapter
import unnamed.FrameCallback
import unnamed.FrameClocks
import unnamed.Function1Lambda
import unnamed.InitialFrameCallback
import unnamed.ScopeCallback
import unnamed.SuspendAdapter
import unnamed.TargetAnimation
import unnamed.TwoWayConverter
import unnamed.VectorConverters

/**
 * Float shortcut for c, using FloatConverter; block is noinline because it is stored in an adapter
 * object rather than called in place.
 */
suspend inline fun a(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float,
    animationSpec: AnimationSpec<Float>,
    noinline block: ComposableFunction2
) = c(
        VectorConverters.FloatConverter,
        initialValue,
        targetValue,
        initialVelocity,
        animationSpec,
        block
    )

/**
 * Animates from 0f toward targetValue, starting with zero velocity.
 */
suspend fun d(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = AnimationSpecs.createSpec(0f, 0f, null, 7),
    block: ComposableFunction2
) = a(0f, targetValue, 0f, animationSpec, block)

suspend fun <T, V : AnimationVector> b(
    state: AnimationState<T, V>,
    animation: Animation<T, V>,
    startTime: Long,
    block: Function1Lambda
) {
    // Value and velocity at play time 0 are taken once and seed the scope, or the first-frame
    // callback.
    val startValue = animation.valueAt(0)
    val startVelocity = animation.velocityAt(0)
    val endAnimation = Ref.ObjectRef<AnimationScope<T, V>?>()
    try {
        // Long.MIN_VALUE is the sentinel for "no start time yet", so the first frame's callback
        // handles that frame.
        if (startTime == Long.MIN_VALUE) {
            val animationCallback = InitialFrameCallback(
                endAnimation,
                startValue,
                animation,
                startVelocity,
                state,
                i(coroutineContext),
                block,
            )
            if (animation.isInfinite) {
                if (coroutineContext[CoroutineKeys.Interceptor] != null)
                    throw ClassCastException()
                FrameClocks.clockOf(coroutineContext).withFrameNanos(animationCallback)
            } else {
                FrameClocks.clockOf(coroutineContext).withFrameNanos(FrameAdapter(animationCallback, 14))
            }
        } else {
            // With an explicit start time, that time serves as both the scope's start and its last
            // frame time, so the first h call below sees zero elapsed time.
            val scope = AnimationScope(
                startValue,
                animation.typeConverter,
                startVelocity,
                startTime,
                animation.targetValue,
                startTime,
                ScopeCallback(0, state)
            )
            h(
                animationScope = scope,
                frameTime = startTime,
                durationScale = i(coroutineContext),
                animation = animation,
                state = state,
                block = block
            )
            // Returns at once if the animation already finished at its start time, for example one
            // with zero duration.
            if (!scope.isRunningState.value) {
                return
            }
            endAnimation.element = scope
        }
        // This loop needs endAnimation.element to be non-null here; in the explicit-start branch
        // it is assigned just above. Each pass requests one more frame until a frame step marks
        // the scope not running.
        while (endAnimation.element!!.isRunningState.value) {
            val animationCallback = FrameCallback(
                endAnimation,
                i(coroutineContext),
                animation,
                state,
                block,
            )
            if (animation.isInfinite) {
                if (coroutineContext[CoroutineKeys.Interceptor] != null)
                    throw ClassCastException()
                FrameClocks.clockOf(coroutineContext).withFrameNanos(animationCallback)
            } else {
                FrameClocks.clockOf(coroutineContext).withFrameNanos(FrameAdapter(animationCallback, 14))
            }
        }
    } catch (cancellationException: CancellationException) {
        val scope = endAnimation.element
        if (scope != null) {
            scope.isRunningState.value = false
        }
        // state.isRunning is cleared only if this scope was the last one to sync into the state,
        // so a newer animation that has since written a different frame time keeps its running
        // flag.
        if (endAnimation.element?.lastFrameTimeNanos == state.lastFrameTimeNanos) {
            state.isRunning = false
        }
        // The cancellation is rethrown so that the caller's coroutine still sees it.
        throw cancellationException
    }
}

suspend fun <T, V : AnimationVector> c(
    converter: TwoWayConverter<T, V>,
    initialValue: T,
    targetValue: T,
    initialVelocity: T?,
    animationSpec: AnimationSpec<T>,
    block: ComposableFunction2
) {
    // Without an initial velocity, a vector is built from initialValue through the converter and
    // newVector is called on it.
    val initialVelocityVector = initialVelocity?.let { converter.convertToVector.invoke(it) }
        ?: converter.convertToVector.invoke(initialValue).newVector()
    b(
        state = AnimationState(converter, initialValue, initialVelocity = initialVelocityVector),
        animation = TargetAnimation(
            animationSpec = animationSpec,
            typeConverter = converter,
            initialValue = initialValue,
            targetValue = targetValue,
            initialVelocityVector = initialVelocityVector
        ),
        startTime = Long.MIN_VALUE,
        block = SuspendAdapter(block, 7, converter)
    )
}

/**
 * Decay runs from the state's current value and velocity; sequentialAnimation true continues from
 * the state's last frame time instead of waiting for a new first frame.
 */
suspend fun <T, V : AnimationVector> AnimationState<T, V>.e(
    animationSpec: DecayAnimationSpec<T>,
    sequentialAnimation: Boolean,
    block: Function1Lambda
) = b(
        this,
        animation = DecayAnimation(
            animationSpec,
            typeConverter,
            valueState.value,
            velocityVector
        ),
        startTime = if (sequentialAnimation) { lastFrameTimeNanos } else { Long.MIN_VALUE },
        block = block
    )

suspend fun <T, V : AnimationVector> AnimationState<T, V>.f(
    targetValue: T, animationSpec: AnimationSpec<T>,
    sequentialAnimation: Boolean, block: Function1Lambda
) = b(
        this,
        animation = TargetAnimation(
            animationSpec,
            typeConverter,
            valueState.value,
            targetValue,
            velocityVector
        ),
        startTime = if (sequentialAnimation) { lastFrameTimeNanos } else { Long.MIN_VALUE },
        block = block
    )

suspend fun <T, V : AnimationVector> AnimationState<T, V>.g(
    targetValue: T,
    animationSpec: AnimationSpec<T> = AnimationSpecs.createSpec(0f, 0f, null, 7),
    sequentialAnimation: Boolean = false,
    block: Function1Lambda = DefaultBlock(14)
) = f(targetValue, animationSpec, sequentialAnimation, block)

/**
 * Example: with a startTime of 400_000_000, a frameTime of 1_000_000_000 and a durationScale of
 * 2f, the play time is 600_000_000 / 2f, which gives 300_000_000 ns.
 */
fun <T, V : AnimationVector> h(
    animationScope: AnimationScope<T, V>,
    frameTime: Long,
    durationScale: Float,
    animation: Animation<T, V>,
    state: AnimationState<T, V>,
    block: Function1Lambda
) {
    val playTime = when {
        // A scale of zero jumps straight to the full duration, so the animation finishes on this
        // frame.
        durationScale == 0f -> animation.durationNanos
        else -> ((frameTime - animationScope.startTime) / durationScale).toLong()
    }
    animationScope.apply {
        lastFrameTimeNanos = frameTime
        valueState.value = animation.valueAt(playTime)
        velocityVector = animation.velocityAt(playTime)
        // The finish time is the frame time at which play time first reaches the end, not the
        // exact end of the animation.
        if (animation.isFinishedAt(playTime)) {
            finishedTimeNanos = lastFrameTimeNanos
            isRunningState.value = false
        }
    }
    // The state is synced before block runs, so the block already sees the public state for this
    // frame.
    j(animationScope, state)
    block.invoke(animationScope)
}

/**
 * Uses 1f when the context has no MotionDurationScale; a negative factor goes to Assertions.fail,
 * while zero is allowed.
 */
fun i(coroutineContext: CoroutineContext): Float =
    (coroutineContext[CoroutineKeys.MotionDurationScale]?.scaleFactor ?: 1f)
        .also { if (it < 0f) Assertions.fail("negative scale factor") }

/**
 * Sync the internal state values to a public [AnimationState].
 */
fun <T, V : AnimationVector> j(
    scope: AnimationScope<T, V>,
    internalState: AnimationState<T, V>
) {
    internalState.apply {
        valueState.value = scope.valueState.value
        
        // Copies element by element into the state's existing vector, so the object the state
        // holds is never replaced; the loop length comes from the state's vector size.
        for (i in 0 until velocityVector.size) {
            velocityVector.set(scope.velocityVector.get(i), i)
        }
        finishedTimeNanos = scope.finishedTimeNanos
        lastFrameTimeNanos = scope.lastFrameTimeNanos
        isRunning = scope.isRunningState.value
    }
}
