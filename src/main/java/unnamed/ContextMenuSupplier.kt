/*
 * Builds, according to mode, either context menu data, menu bounds or anchor bounds. Modes 0 and 1
 * pass a lambda to owner.e.c and afterwards read the result that was stored in an ObjectRef,
 * failing if none was stored. Mode 1 nests a mode 2 supplier, so the anchor bounds feed the
 * positioner step.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.internal.c
import kotlin.jvm.internal.Ref

/** Supplies the context menu data, its bounds, or the anchor bounds, depending on [mode]. */
class ContextMenuSupplier(
  val owner: c,
  val state: ContextMenuState,
  val mode: Int,
) : Function0Lambda {
  override fun invoke(): Any? {
    when (mode) {
      0 -> {
        val dataScope = owner.f
        val builder = StateLambda(state, 2)
        val ref = Ref.ObjectRef<Any?>()
        owner.e.c("dataBuilder", dataScope, CaseLambda(ref, 2, builder))
        val element = ref.element
        // A null ref after the call means no result was stored. throwUninitialized reports this,
        // and the following throw ends the branch in any case.
        if (element == null) {
          ObjectChecks.throwUninitialized("result")
          throw NullPointerException()
        }
        return element as ContextMenuData
      }

      1 -> {
        val positionScope = owner.g
        // A mode 2 instance of this class serves as the positioner, so the else branch below
        // computes what this step consumes.
        val positioner = ContextMenuSupplier(owner, state, 2)
        val ref = Ref.ObjectRef<Any?>()
        owner.e.c("positioner", positionScope, CaseLambda(ref, 2, positioner))
        val element = ref.element
        if (element == null) {
          ObjectChecks.throwUninitialized("result")
          throw NullPointerException()
        }
        return element as Bounds
      }

      else -> {
        val coordinates = owner.c.invoke()
        // Only attached coordinates can be measured
        val attached = if ((coordinates as LayoutCoords).isAttached()) coordinates else null
        return if (attached == null) {
          Bounds.ZERO
        } else {
          // The bounds from state.relativeTo are shifted by attached.localToRoot(0L). Detached
          // coordinates give Bounds.ZERO instead.
          state.relativeTo(attached).offsetBy(attached.localToRoot(0L))
        }
      }
    }
  }
}
