/*
 * Runs one of three lookahead-pass layout actions for a node, chosen by kind. Kind 0 lays out the
 * node's children: it marks each child as not yet placed, places them through the lookahead
 * delegate's measure result, and then flags the subtrees of children that were placed before but
 * not in this pass. Kind 1 remeasures the node's lookahead delegate with its lookahead
 * constraints, and any other kind places that delegate at the node's last position in a placement
 * scope taken from its wrapping coordinator or the owner view.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNode.UsageByParent
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.platform.AndroidComposeView

internal class PlacementLambda(
		 val layoutNode: LookaheadPassDelegate,
		 val kind: Int
) : Action {
	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val layoutDelegate = layoutNode.layoutDelegate
				layoutDelegate.nextChildLookaheadPlaceOrder = 0
				val node = layoutDelegate.layoutNode
				val children = node.childrenVector()
				val childContent = children.content
				for (i in 0 until children.size) {
					val child = (childContent[i] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!
					child.previousPlaceOrder = child.placeOrder
					// Int.MAX_VALUE serves as the not-placed marker; a child whose placeOrder is
					// still Int.MAX_VALUE after placeChildren is treated below as not placed, and
					// previousPlaceOrder keeps the old order for that comparison.
					child.placeOrder = Int.MAX_VALUE
					if (child.measuredByParent == UsageByParent.InLayoutBlock) {
						child.measuredByParent = UsageByParent.NotUsed
					}
				}
				val linesChildren = node.childrenVector()
				val linesContent = linesChildren.content
				for (i in 0 until linesChildren.size) {
					val child = (linesContent[i] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!
					child.alignmentLines.usedDuringParentLayout = false
				}
				val lookaheadDelegate = layoutNode.innerCoordinator().lookaheadDelegate
				if (lookaheadDelegate != null) {
					// Children that were placed under the motion frame of reference before this pass
					var placedUnderMotion: MutableScatterSet<LayoutNode>? = null
					val childList = node.childList() as VectorList
					val childCount = (childList.vector as ObjectVector).size
					// During placement each child's lookahead delegate takes the parent's
					// motion-frame flag, and the children whose flag was true beforehand are
					// remembered in a set that is created only when the first such child appears.
					for (i in 0 until childCount) {
						val child = childList[i] as LayoutNode
						val childLookahead = (child.nodes.outerCoordinator as NodeCoordinator).findLookaheadDelegate()
						if (childLookahead != null) {
							if (childLookahead.isPlacedUnderMotionFrameOfReference) {
								var set = placedUnderMotion
								if (set == null) {
									set = MutableScatterSet()
									placedUnderMotion = set
								}
								set.add(child)
							}
							childLookahead.isPlacedUnderMotionFrameOfReference = lookaheadDelegate.isPlacedUnderMotionFrameOfReference
						}
					}
					lookaheadDelegate.measureResult().placeChildren()
					val placedList = node.childList() as VectorList
					val placedCount = (placedList.vector as ObjectVector).size
					// Restores each child's flag after placement: true for children recorded in
					// the set, false for all others.
					for (i in 0 until placedCount) {
						val child = placedList[i] as LayoutNode
						val set = placedUnderMotion
						val underMotion = set != null && set.contains(child)
						val childLookahead = (child.nodes.outerCoordinator as NodeCoordinator).findLookaheadDelegate()
						if (childLookahead != null) {
							childLookahead.isPlacedUnderMotionFrameOfReference = underMotion
						}
					}
					val orderChildren = node.childrenVector()
					val orderContent = orderChildren.content
					for (i in 0 until orderChildren.size) {
						val child = (orderContent[i] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!
						// Example: a previous order of 2 with a current order of Int.MAX_VALUE
						// marks the subtree, while a child left unplaced in both passes (both
						// Int.MAX_VALUE) is skipped.
						val previousOrder = child.previousPlaceOrder
						val order = child.placeOrder
						// Children not placed in this pass get marked as not placed
						if (previousOrder != order && order == Int.MAX_VALUE) {
							child.markSubtreeAsNotPlaced(true)
						}
					}
					val finalChildren = node.childrenVector()
					val finalContent = finalChildren.content
					for (i in 0 until finalChildren.size) {
						val child = (finalContent[i] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!
						val lines = child.alignmentLines
						lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout
					}
					return Unit
				}
				Checks.throwIllegalState("Expected lookahead delegate")
				return null
			}
			1 -> {
				val lookahead = layoutNode.layoutDelegate.outerCoordinator().findLookaheadDelegate()!!
				lookahead.measure(layoutNode.lookaheadConstraints)
				return Unit
			}
			else -> {
				val layoutDelegate = layoutNode.layoutDelegate
				var scope: PlacementScope? = null
				// Inside a lookahead that is neither the outermost root nor detached, the scope
				// comes from the wrapping coordinator's lookahead delegate; otherwise the wrapping
				// coordinator's own scope is used, and the owner's AndroidComposeView scope is the
				// fallback when neither yields one.
				if (!LookaheadRoots.isOutMostLookaheadRoot(layoutDelegate.layoutNode) && !layoutDelegate.detachedFromParentLookaheadPass) {
					val wrapper = layoutDelegate.outerCoordinator().wrappedBy
					if (wrapper != null) {
						val wrapperLookahead = wrapper.findLookaheadDelegate()
						if (wrapperLookahead != null) {
							scope = wrapperLookahead.placementScope
						}
					}
				} else {
					val wrapper = layoutDelegate.outerCoordinator().wrappedBy
					if (wrapper != null) {
						scope = wrapper.placementScope
					}
				}
				if (scope == null) {
					scope = (LayoutNodeOwners.requireOwner(layoutDelegate.layoutNode) as AndroidComposeView).placementScope
				}
				val lookahead = layoutDelegate.outerCoordinator().findLookaheadDelegate()!!
				PlacementScope.place(scope, lookahead, layoutNode.lastPosition)
				return Unit
			}
		}
	}
}
