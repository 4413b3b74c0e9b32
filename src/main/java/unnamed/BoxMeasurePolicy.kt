/*
 * Measures a box's children, picks the box's size and hands the measured children to a placement
 * lambda built with this policy. measure can take two passes. Children that do not ask to match
 * the parent size are measured first and set the size. matchParentSize children are then measured
 * to exactly that size. The alignment field is not read here; it reaches the placement lambdas
 * through `this`. equals and hashCode cover both fields, so two policies with the same alignment
 * and flag compare equal.
 */
package unnamed

import kotlin.jvm.internal.Ref

class BoxMeasurePolicy(
    @JvmField val alignment: BoxAlignment,
    @JvmField val propagateMinConstraints: Boolean
) : LayoutMeasurePolicy {

    override fun measure(scope: MeasureContext, measurables: List<*>, constraints: Long): LayoutResult {
        // With no children the box takes the minimum width and height of the constraints and
        // passes a fixed placement lambda.
        if (measurables.isEmpty()) {
            return MeasureContext.layout(scope, ConstraintUtils.minWidth(constraints), ConstraintUtils.minHeight(constraints), PlacementLambda(28))
        }
        // drops the minimum constraints unless they are propagated
        val childConstraints = if (propagateMinConstraints) constraints else constraints and 0x1fffffffcL.inv()
        // A single child takes a shortcut without the arrays and refs that the general path needs.
        if (measurables.size == 1) {
            val measurable = measurables[0] as MeasurableChild
            val parentData = measurable.parentData()
            val childData = if (parentData is BoxChildParams) parentData else null
            val placeable: PlacedChild
            val maxWidth: Int
            val maxHeight: Int
            // A child without BoxChildParams, or with matchParentSize off, is measured freely and
            // the box grows to fit it: with a 50x50 minimum and a 30x80 child, the box is 50x80.
            if (childData == null || !childData.matchParentSize) {
                placeable = measurable.measure(childConstraints)
                maxWidth = maxOf(ConstraintUtils.minWidth(constraints), placeable.width)
                maxHeight = maxOf(ConstraintUtils.minHeight(constraints), placeable.height)
            } else {
                // A lone matchParentSize child has no siblings to take a size from, so the box
                // uses the minimum constraints and the child is measured to exactly that size;
                // with a 0x0 minimum both end up 0x0.
                maxWidth = ConstraintUtils.minWidth(constraints)
                maxHeight = ConstraintUtils.minHeight(constraints)
                val fixedWidth = ConstraintUtils.minWidth(constraints)
                val fixedHeight = ConstraintUtils.minHeight(constraints)
                if (!(fixedWidth >= 0 && fixedHeight >= 0)) {
                    ArgumentChecks.fail("width and height must be >= 0")
                }
                placeable = measurable.measure(ConstraintsFactory.create(fixedWidth, fixedWidth, fixedHeight, fixedHeight))
            }
            return MeasureContext.layout(scope, maxWidth, maxHeight, SingleChildPlacement(placeable, measurable, scope, maxWidth, maxHeight, this))
        }
        // Slots for matchParentSize children stay null until the second pass fills them.
        val placeables = arrayOfNulls<PlacedChild>(measurables.size)
        // These are IntRefs because ChildrenPlacement receives the refs themselves and reads the
        // final size from them.
        val placeableWidth = Ref.IntRef()
        placeableWidth.element = ConstraintUtils.minWidth(constraints)
        val placeableHeight = Ref.IntRef()
        placeableHeight.element = ConstraintUtils.minHeight(constraints)
        val size = measurables.size
        var hasMatchParentSizeChildren = false
        for (index in 0 until size) {
            val measurable = measurables[index] as MeasurableChild
            val parentData = measurable.parentData()
            val childData = if (parentData is BoxChildParams) parentData else null
            // First pass: only children that size themselves are measured, and the box size
            // becomes the largest of the minimum constraints and every child measured here.
            if (childData == null || !childData.matchParentSize) {
                val placeable = measurable.measure(childConstraints)
                placeables[index] = placeable
                placeableWidth.element = maxOf(placeableWidth.element, placeable.width)
                placeableHeight.element = maxOf(placeableHeight.element, placeable.height)
            } else {
                hasMatchParentSizeChildren = true
            }
        }
        // The second pass runs only if some child asked to match the parent, and it gets the size
        // settled in the first pass as both bounds: siblings 40 and 60 wide give it a minimum and
        // maximum width of 60.
        if (hasMatchParentSizeChildren) {
            val width = placeableWidth.element
            // An unbounded size (Int.MAX_VALUE) cannot serve as a minimum, so the minimum falls
            // back to 0 while the maximum stays unbounded.
            val matchParentWidthConstraint = if (width != Int.MAX_VALUE) width else 0
            val height = placeableHeight.element
            val boxMatchParentConstraints = ConstraintsFactory.of(matchParentWidthConstraint, width, if (height != Int.MAX_VALUE) height else 0, height)
            val size2 = measurables.size
            for (index in 0 until size2) {
                val measurable = measurables[index] as MeasurableChild
                val parentData = measurable.parentData()
                val childData = if (parentData is BoxChildParams) parentData else null
                if (childData != null && childData.matchParentSize) {
                    placeables[index] = measurable.measure(boxMatchParentConstraints)
                }
            }
        }
        // Every slot is filled by now, because each child went through exactly one of the two
        // passes.
        return MeasureContext.layout(scope, placeableWidth.element, placeableHeight.element, ChildrenPlacement(placeables, measurables, scope, placeableWidth, placeableHeight, this, 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxMeasurePolicy) {
            return false
        }
        return alignment == other.alignment && propagateMinConstraints == other.propagateMinConstraints
    }

    override fun hashCode(): Int {
        // Combines the two fields with the usual 31 multiplier so the hash agrees with equals.
        return alignment.hashCode() * 31 + propagateMinConstraints.hashCode()
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
