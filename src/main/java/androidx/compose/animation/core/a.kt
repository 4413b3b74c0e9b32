/*
 * Packs two different frame callbacks into one Function1Lambda type, selected by an integer
 * switch. The four constructor values are stored untyped and cast back to their real types only
 * when invoked.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref
import unnamed.AnimationScope
import unnamed.AnimationState
import unnamed.AnimationVector
import unnamed.Function1Lambda
import unnamed.InfiniteTransitionConfig
import unnamed.MutableState

/**
 * Forwards a frame value to one of two animation callbacks, chosen by [c].
 */
class a(
    val d: Any?,
    val f: Any?,
    val g: Any?,
    val p: Any?,
    val c: Int,
) : Function1Lambda {
    /**
     * A c of 0 picks the first call and any other value picks the second; if a stored value does
     * not match its cast, a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        when (c) {
            0 -> `Animatable$runAnimation$2`.a(
                d as b,
                f as AnimationState<Any?, AnimationVector>,
                g as Function1Lambda,
                p as Ref.BooleanRef,
                p1 as AnimationScope<Any?, AnimationVector>
            )
            else -> `InfiniteTransition$run$1$1`.a(
                d as MutableState<Any>,
                f as e,
                g as Ref.FloatRef,
                p as InfiniteTransitionConfig,
                p1 as Long
            )
        }
        // Both branches end by returning Unit.
        return Unit
    }
}
