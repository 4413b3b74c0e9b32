/*
 * Packs three unrelated callbacks into one function object, chosen by kind, with first, second and
 * third holding each case's captured values. Kind 0 is the visitor DropTargetNode.updateTarget
 * passes to traverseDescendants; it finds the first descendant that is both active in the drag and
 * drop manager and a match for the event. Kind 1 handles a SelectableItem by toggling its id in a
 * set or by forwarding the item. Any other kind resumes a Resumer with a value, going through the
 * dispatcher when it asks for a dispatch.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class DragAndDropTargetLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : UnaryFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val target = o as TraversalNode
                val node = target as DropTargetNode
                val action: TraverseDescendantsAction
                // A node qualifies only if its owner's drag and drop manager lists it as active
                // and it matches the converted event; the first hit is written to the ref and ends
                // the walk, so later matches are never seen.
                if (((TextChange.getOwner(second as DropTargetNode) as AndroidComposeView).dragAndDropManager as DropEventRouter).activeNodes.contains(node)
                    && DragAndDropUtils.matches(node, DragDropEvents.toDragAndDropEvent(third as DragDropEvent))
                ) {
                    (first as Ref.ObjectRef<Any?>).element = target
                    action = TraverseDescendantsAction.CancelTraversal
                } else {
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                action
            }
            1 -> {
                val item = o as SelectableItem
                val selected = third as MutableValue
                val id = item.id
                // When the boolean state is true the item's id is toggled: an id already present
                // is removed and an absent one is added.
                if ((second as MutableValue).value as Boolean) {
                    val set: Set<Any?>
                    if ((selected.value as Set<Any?>).contains(id)) {
                        set = (selected.value as Set<Any?>) - id
                    } else {
                        val value = selected.value as Set<Any?>
                        // the selection keeps at most 100 entries
                        set = (value + id).take(100).toSet()
                    }
                    selected.value = set
                } else {
                    (first as UnaryFunction).invoke(item)
                }
                Unit
            }
            else -> {
                val value = third as ResumeValue
                val resumer = second as Resumer
                val dispatcher = first as MainDispatcher
                val context = EmptyCoroutineContext
                // Resuming inline when no dispatch is needed skips a trip through the dispatcher.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, DispatchedRunnable(resumer, 4, value))
                } else {
                    resumer.resume(value)
                }
                Unit
            }
        }
    }
}
