/*
 * Visitor for node traversals that tells the walk how to go on through a TraverseDescendantsAction
 * and shares a Ref.BooleanRef with its caller. The constructor picks the behavior. The
 * three-argument one sets kind 0, which walks DropTargetNodes at the start of a session. The
 * one-argument one sets kind 1, which looks for a cancelled DragSourceNode.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

class DragAndDropTraversalLambda : UnaryFunction {
    /**
     * Set by the chosen constructor; only 0 and 1 are ever assigned.
     */
    @JvmField val kind: Int
    /**
     * Shared with the caller, which reads it after the traversal ends.
     */
    @JvmField val hasAcceptedChild: Ref.BooleanRef

    constructor(hasAcceptedChild: Ref.BooleanRef) {
        kind = 1
        this.hasAcceptedChild = hasAcceptedChild
    }

    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        val hasAcceptedChild = this.hasAcceptedChild
        return when (kind) {
            0 -> {
                val node = o as DropTargetNode
                val action: TraverseDescendantsAction
                // A detached node and everything below it are skipped without being checked.
                if (!node.isAttached) {
                    action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    // A leftover child target means an earlier session was not cleaned up; this is
                    // reported through DragAndDropChecks.fail before the link is cleared.
                    if (node.childTarget != null) {
                        DragAndDropChecks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    node.childTarget = null
                    // the flag stays as it was
                    hasAcceptedChild.element = hasAcceptedChild.element
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                action
            }
            else -> {
                val action: TraverseDescendantsAction
                // The first cancelled source clears the flag and stops the walk, so after a
                // finished walk the flag is false if any visited source was cancelled.
                if ((o as DragSourceNode).isCancelled) {
                    hasAcceptedChild.element = false
                    action = TraverseDescendantsAction.CancelTraversal
                } else {
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                action
            }
        }
    }

    constructor(event: DragDropEvent, node: DropTargetNode, hasAcceptedChild: Ref.BooleanRef) {
        kind = 0
        this.hasAcceptedChild = hasAcceptedChild
    }
}
