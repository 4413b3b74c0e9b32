/*
 * Takes platform drag events and forwards them to a DragNode tree whose root is rootNode. The
 * action codes are Android's DragEvent constants: 1 started, 2 location, 3 drop, 4 ended, 5
 * entered, 6 exited. Only started and drop return a node result; every other action returns false.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

class `DragEventRouter` : View.OnDragListener, DragDropManager {
  val rootNode: DragNode = DragNode().also { it.size = 0L }

  val activeNodes: NodeSet = NodeSet(0)

  val dragRecorder: DragRootElement = DragRootElement(this)

  public override fun onDrag(view: View, event: DragEvent): Boolean {
    val dragEvent = DragEventWrapper(event)
    val action = event.action
    val activeNodes = this.activeNodes
    val node = this.rootNode
    return when (action) {
      // The visitor runs on the root first and reaches the descendants only if it returns
      // ContinueTraversal. The return value is whatever the visitor stored in accepted. After the
      // traversal, each node then in activeNodes gets onStarted.
      1  -> {
        val accepted = Ref.BooleanRef()
        val visitor = AcceptTransferVisitor(dragEvent, node, accepted)
        if (visitor.invoke(node) == TraverseDescendantsAction.ContinueTraversal) {
          SharedUtils.traverseDescendants(node, visitor)
        }
        val result = accepted.element
        val iterator = NodeSetIterator(activeNodes)
        while (iterator.hasNext()) {
          (iterator.next() as DragNode).onStarted()
        }
        result
      }
      2    -> {
        node.onMoved(dragEvent)
        false
      }
      3    -> node.onDropped()
      // After the ended callback has walked the tree, activeNodes is cleared so the next drag
      // starts with an empty set.
      4    -> {
        val onEnded = IndexedCallback(dragEvent, 18)
        if (onEnded.invoke(node) == TraverseDescendantsAction.ContinueTraversal) {
          SharedUtils.traverseDescendants(node, onEnded)
        }
        activeNodes.clear()
        false
      }
      5    -> {
        node.onEntered()
        false
      }
      6    -> {
        node.onExited()
        false
      }
      else -> false
    }
  }
}
