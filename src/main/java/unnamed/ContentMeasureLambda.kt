/*
 * Holds six captured values and a kind selector, and runs one of two bodies when invoked with a
 * single argument. Kind 0 places the measured children of a box layout, and any other kind
 * registers a lifecycle observer and returns an ObserverDisposable built from the captures. The
 * captures are untyped, so each branch casts them to the types it expects, and a mismatched
 * capture fails with a ClassCastException.
 */
package unnamed

import com.melvivo.play.feature.backend.BackendBinding
import com.melvivo.play.feature.backend.BackendHandle
import kotlin.jvm.internal.Ref

internal class ContentMeasureLambda(
         val firstCapture: Any?,
         val secondCapture: Any?,
         val thirdCapture: Any?,
         val fourthCapture: Any?,
         val fifthCapture: Any?,
         val sixthCapture: Any?,
         val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val placeables = firstCapture as Array<Placeable?>
                val measurables = secondCapture as List<*>
                val measureScope = thirdCapture as MeasureScope
                // The width and height are read from the refs only when placement runs, so values
                // written into them after this object was built are the ones used.
                val boxWidth = fourthCapture as Ref.IntRef
                val boxHeight = fifthCapture as Ref.IntRef
                val policy = sixthCapture as BoxMeasurePolicy
                val scope = argument as PlacementScope
                var index = 0
                // Placeables and measurables are paired by position, so measurables needs at least
                // as many entries as placeables, and no placeable may be null.
                for (placeable in placeables) {
                    BoxLayout.placeInBox(
                        scope,
                        placeable!!,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.alignment,
                    )
                    index++
                }
                return Unit
            }
            else -> {
                val lifecycle = firstCapture as ObservableLifecycle
                val binding = secondCapture as BackendBinding
                val state = thirdCapture as StateHolder
                val effectContext = fourthCapture as EffectContext
                val handle = fifthCapture as BackendHandle
                val otherState = sixthCapture as StateHolder
                argument as EffectScope
                val observer = StateObserver(binding, 4, state)
                lifecycle.addObserver(observer)
                return ObserverDisposable(lifecycle, observer, effectContext, binding, handle, state, otherState)
            }
        }
    }
}
