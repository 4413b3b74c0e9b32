/*
 * A flow collector whose variant sets what each emitted value does. It can set a boolean state
 * from a predicate, or forward values into a flow created on the first emission. It can also
 * record progress events and pass eased progress to an animation. Constructor arguments fill
 * first, second and third, and emit casts them according to the variant.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.internal.Ref

class StateFlowCollector : ValueCollector {
    @JvmField val variant: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(flag: Boolean, first: Ref.FloatRef, second: Ref.FloatRef, third: Ref.FloatRef) {
        variant = 2
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, variant: Int, second: Any?, third: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    override fun emit(o: Any?, continuation: ContinuationHandle): Any? {
        val unit: Any = UnitResult.INSTANCE
        when (variant) {
            0 -> {
                val booleanValue = o as Boolean
                val inputs = second as PredicateInputs
                val state = first as BooleanState
                // A false emission sets the state to false without calling the predicate. True
                // evaluates the held predicate on the current and target values.
                val matches: Boolean = if (booleanValue) {
                    ((third as StateHolder).value as BinaryFunction).invoke(inputs.getCurrentValue(), inputs.targetState.value) as Boolean
                } else {
                    false
                }
                (state as MutableBooleanState).value = matches
                return unit
            }
            1 -> {
                val ref = first as Ref.ObjectRef<Any?>
                // The first emission creates the flow, resumes the waiting continuation with it,
                // and stores it, so later emissions update that flow directly.
                val element = ref.element as MutableValueFlow?
                if (element != null) {
                    (element as kotlinx.coroutines.flow.a0).l(o)
                } else {
                    val scope = second as ScopeContext
                    val resumable = third as Resumable
                    val flow = StateFlows.create(o)
                    (resumable as ResumableImpl).resumeWith(Result.success(FlowWithJob(flow, kotlinx.coroutines.a.f(scope.getCoroutineContext()))))
                    ref.element = flow
                }
                return unit
            }
            2 -> {
                val progress = (o as ProgressEvent).progress
                Easings.DEFAULT.transform(progress)
                val start = (first as Ref.FloatRef).element
                val middle = (second as Ref.FloatRef).element
                val end = (third as Ref.FloatRef).element
                throw NullPointerException()
            }
            else -> {
                val event = o as ProgressEvent
                val latest = first as MutableObjectState
                // The first event is stored once and never replaced, while second always holds the
                // latest.
                if (latest.value == null) {
                    latest.value = event
                }
                (second as MutableObjectState).value = event
                val progress = event.progress
                val eased = Easings.DEFAULT.transform(progress)
                // The animation receives the remaining fraction: eased progress 0.25 sends 0.75.
                val result = (third as androidx.compose.animation.core.b).f(continuation, 1.0f - eased)
                // A suspension marker is passed up so the collector suspends; any other result
                // becomes Unit.
                return if (result === CoroutineSingletons.COROUTINE_SUSPENDED) result else unit
            }
        }
    }
}
