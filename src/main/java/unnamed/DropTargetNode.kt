/*
 * Modifier node that tracks, during a drag, which descendant drop target matches the event.
 * updateTarget compares the tracked node in parentTarget with a fresh search. As the match
 * changes, it sends entry notices and clears stale chains, then forwards the event down the new
 * chain. notifyEntered, notifyExited, hasDescendantTarget and clearTargets all follow the links
 * between nodes. onReset drops both links when the node is reused.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DropTargetNode : ModifierNodeBase(), TraversalNode, DragAndDropModifier {
    /**
     * The notify and query methods follow this link ahead of parentTarget.
     */
    @JvmField var childTarget: DropTargetNode? = null
    /**
     * Holds the descendant that matched the last event, or null when none did.
     */
    @JvmField var parentTarget: DropTargetNode? = null
    /**
     * Holds the last pointer position handed in through setPointerPosition.
     */
    @JvmField var pointerPosition: Long = 0

    override fun getTraversalKey(): Any? {
        return AppHelper.KIND_12
    }

    override fun onReset() {
        childTarget = null
        parentTarget = null
    }

    override fun setPointerPosition(l: Long) {
        pointerPosition = l
    }

    // Finds the target that matches the event and updates the tracked one.
    fun updateTarget(event: DragDropEvent) {
        val current = parentTarget
        val next: DropTargetNode?
        if (current != null && DragAndDropUtils.matches(current, DragDropEvents.toDragAndDropEvent(event))) {
            next = current
        } else {
            val found: TraversalNode?
            if (!node.isAttached) {
                found = null
            } else {
                val ref = Ref.ObjectRef<TraversalNode?>()
                // The kind 0 visitor stops at the first active, matching descendant and stores it
                // in ref.
                CollectionUtilsKt.traverseDescendants(this, DragAndDropTargetLambda(ref, 0, this, event))
                found = ref.element
            }
            next = found as DropTargetNode?
        }
        // On gaining a target when there was none, the new one is entered and updated, and then
        // the child chain is cleared.
        if (next != null && current == null) {
            next.notifyEntered()
            next.updateTarget(event)
            val child = childTarget
            if (child != null) {
                child.clearTargets()
            }
        } else if (next == null && current != null) {
            val child = childTarget
            if (child != null) {
                child.notifyEntered()
                child.updateTarget(event)
            }
            current.clearTargets()
        } else if (next != current) {
            if (next != null) {
                next.notifyEntered()
                next.updateTarget(event)
            }
            if (current != null) {
                current.clearTargets()
            }
        } else if (next != null) {
            next.updateTarget(event)
        } else {
            val child = childTarget
            if (child != null) {
                child.updateTarget(event)
            }
        }
        // Saved after every branch above, so the next event is compared against this result.
        parentTarget = next
    }

    fun hasDescendantTarget(): Boolean {
        val parent = parentTarget
        if (parent == null) {
            val child = childTarget
            return child != null && child.hasDescendantTarget()
        }
        return parent.hasDescendantTarget()
    }

    fun notifyEntered() {
        val child = childTarget
        if (child == null) {
            val parent = parentTarget
            if (parent != null) {
                parent.notifyEntered()
            }
        } else {
            child.notifyEntered()
        }
    }

    fun notifyExited() {
        val child = childTarget
        if (child == null) {
            val parent = parentTarget
            if (parent != null) {
                parent.notifyExited()
            }
        } else {
            child.notifyExited()
        }
    }

    /**
     * Clears depth-first through both links before dropping parentTarget; childTarget itself is
     * kept.
     */
    fun clearTargets() {
        val child = childTarget
        if (child != null) {
            child.clearTargets()
        }
        val parent = parentTarget
        if (parent != null) {
            parent.clearTargets()
        }
        parentTarget = null
    }
}
