/*
 * Ties an effect to lifecycle events: the factory's result for the source lives in the shared
 * handle between start and stop.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref

class DisposableLifecycleObserver(
    @JvmField val source: EffectTarget,
    @JvmField val handle: Ref.ObjectRef<Any?>,
    @JvmField val factory: UnaryFunction
) : LifecycleEventListener {

    override fun onStateChanged(host: LifecycleHost, event: Lifecycle.Event) {
        // Ordinals follow Lifecycle.Event order, so 1 is ON_START and 4 is ON_STOP; every other
        // event is ignored.
        val ordinal = event.ordinal
        val handle = this.handle
        // Create the handle on start and dispose of it on stop.
        when (ordinal) {
            1 -> {
                handle.element = factory.invoke(source)
                return
            }
            4 -> {
                val element = handle.element as Disposable?
                if (element != null) {
                    element.runStopOrDisposeEffect()
                }
                handle.element = null
                return
            }
            else -> return
        }
    }
}
