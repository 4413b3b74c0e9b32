/*
 * Measures one child under constraints narrowed by aspectRatio. On each axis that is bounded and
 * not excluded by direction, the child gets an exact size: the axis maximum times aspectRatio,
 * clamped into the incoming min..max range. Vertical turns off the width rule and Horizontal turns
 * off the height rule; unbounded or excluded axes keep their incoming bounds. The node then
 * reports the child's measured size and passes placement to a PlacementLambda.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

public final class AspectRatioNode extends BaseNode implements androidx.compose.ui.node.a {
    public float aspectRatio;
    public Direction direction;

    @Override
    public final FrameSource f(MeasureContext $this$measure, MeasurableItem measurable, long constraints) {

        int minWidth;
        int maxWidth;
        int minHeight;
        int maxHeight;

        // Both width bounds collapse to the scaled value, kept within the incoming limits
        if (ConstraintsUtil.hasBoundedWidth(constraints) && this.direction != Direction.Vertical) {
            int width = Math.round(ConstraintsUtil.maxWidth(constraints) * this.aspectRatio);
            int lowerWidth = ConstraintsUtil.minWidth(constraints);
            maxWidth = ConstraintsUtil.maxWidth(constraints);

            if (width < lowerWidth) {
                width = lowerWidth;
            }
            // Example: max 200, min 150 and aspectRatio 0.5 give 100, which is raised to 150;
            // aspectRatio 2 gives 400, above 200, so the max stays 200 and min becomes 200 as
            // well.
            if (width <= maxWidth) {
                maxWidth = width;
            }

            minWidth = maxWidth;

        } else {
            minWidth = ConstraintsUtil.minWidth(constraints);
            maxWidth = ConstraintsUtil.maxWidth(constraints);
        }

        // Mirrors the width rule on the vertical axis and is skipped when direction is Horizontal.
        if (ConstraintsUtil.hasBoundedHeight(constraints) && this.direction != Direction.Horizontal) {
            int height = Math.round(ConstraintsUtil.maxHeight(constraints) * this.aspectRatio);
            int lowerHeight = ConstraintsUtil.minHeight(constraints);
            maxHeight = ConstraintsUtil.maxHeight(constraints);

            if (height < lowerHeight) {
                height = lowerHeight;
            }
            if (height <= maxHeight) {
                maxHeight = height;
            }

            minHeight = maxHeight;
        } else {
            minHeight = ConstraintsUtil.minHeight(constraints);
            maxHeight = ConstraintsUtil.maxHeight(constraints);
        }

        long newConstraints = ConstraintsBuilder.create(minWidth, maxWidth, minHeight, maxHeight);

        final PlaceableItem placeable = measurable.measure(newConstraints);

        PlacementLambda placement = new PlacementLambda(placeable, 2);

        return MeasureContext.layout(
                $this$measure,
                placeable.width,
                placeable.height,
                placement
        );
    }
}
