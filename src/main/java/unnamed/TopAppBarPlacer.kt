/*
 * Places the children of a top app bar inside a placement scope. The background goes at the
 * origin. The navigation icon and actions are centred vertically at the two ends of a band formed
 * by width minus the bottom placeable's height. The placeable read from titleHolder is positioned
 * by blending two horizontal layouts with alignmentBias. title, titleCenter, subtitle and
 * trailingIcon run left to right, with vertical offsets from TopAppBarConfig.itemVerticalOffset,
 * and the bottom placeable is placed directly under the band.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

class TopAppBarPlacer(
    val config: TopAppBarConfig,
    val width: Int,
    val height: Int,
    val navigationIcon: LayoutPlaceable?,
    val actions: LayoutPlaceable?,
    val title: LayoutPlaceable?,
    val trailingIcon: LayoutPlaceable?,
    val titleCenter: LayoutPlaceable,
    val titleHolder: Ref.ObjectRef<LayoutPlaceable?>,
    val subtitle: LayoutPlaceable?,
    val background: LayoutPlaceable,
    val bottom: LayoutPlaceable?,
    val density: LayoutMeasureScope,
    val alignmentBias: Float
) : Function1<PlacementContext, Unit> {
    override fun invoke(scope: PlacementContext) {
        // Read when placement runs, so the held placeable may be null and is then skipped.
        val titlePlaceable = titleHolder.element
        val titleVerticalInset = density.densityValue()
        val layoutDirection = density.layoutDirection
        val titleGap = density.dpToPx(config.iconSpacing)
        val titleAlignment = config.titleAlignment
        val navCenter = config.contentPadding
        PlacementContext.place(scope, background, 0, 0)
        // Example: width 64 and a bottom of height 8 give a band of 56, so a 24-high navigation
        // icon sits at y = 16.
        val scrollBarHeight = bottom?.height ?: 0
        val availableHeight = width - scrollBarHeight
        // Uses the top value of contentPadding scaled by densityValue; this value is also passed
        // to every itemVerticalOffset call.
        val horizontalInset = Rounding.roundToInt(navCenter.top * titleVerticalInset)

        if (navigationIcon != null) {
            PlacementContext.placeRelative(
                scope,
                navigationIcon,
                0,
                Math.round((availableHeight - navigationIcon.height) / 2f * 1f)
            )
        }

        // Serves as the right edge for actions and the trailing icon, and as the total span in
        // both title centring formulas.
        val horizontalPadding = height

        if (titlePlaceable != null) {
            // A centred title sits in the middle of the band; otherwise it sits at
            // horizontalInset.
            val titleLeft =
                if (config.centerTitle) {
                    Math.round((availableHeight - titlePlaceable.height) / 2f * 1f)
                } else {
                    horizontalInset
                }
            val horizontalAlignmentOffset = -(titlePlaceable.height / 2)

            val verticalBiasedOffset =
                Interpolation.lerpInt(alignmentBias, titleLeft, horizontalAlignmentOffset)
            val startPadding = PaddingHelpers.startPadding(navCenter, layoutDirection) * titleVerticalInset
            val endPadding = PaddingHelpers.endPadding(navCenter, layoutDirection) * titleVerticalInset

            // Example: an icon width of 48, start padding 16 and gap 4 give 60; with start padding
            // 2, the floor at zero gives 48.
            val adjustedStartPadding = if (navigationIcon == null) {
                startPadding
            } else {
                navigationIcon.width + (startPadding - titleGap).coerceAtLeast(0f)
            }

            val adjustedEndPadding = if (actions == null) {
                endPadding
            } else {
                actions.width + (endPadding - titleGap).coerceAtLeast(0f)
            }

            val isLeftToRight = layoutDirection == LayoutDirection.Ltr
            // padding on the left side, without the icons
            val parentEndPadding = if (isLeftToRight) startPadding else endPadding

            // padding on the left side, including the icons
            val nextLeftPadding = if (isLeftToRight) adjustedStartPadding else adjustedEndPadding

            // Half the free space left after the icon-aware paddings and the title width. With
            // 400, 60 + 60 and a title of 200, this gives 40.
            val subTitleNextPlaceableInset =
                (horizontalPadding - Rounding.roundToInt(adjustedStartPadding + adjustedEndPadding) - titlePlaceable.width) / 2f
            // start-aligned position between the icons
            val horizontalPositionOffset =
                Math.round(
                    (1.0f + if (layoutDirection == LayoutDirection.Ltr) -1.0f else -1.0f * -1.0f) *
                        subTitleNextPlaceableInset
                ) + nextLeftPadding

            androidx.compose.material3.internal.c.e(titleAlignment)

            // Same as the icon-aware formula but using the raw paddings; the Ltr/Rtl factor again
            // works out to 0 or 2.
            val titleNextPlaceableOffset =
                (horizontalPadding - Rounding.roundToInt(startPadding + endPadding) - titlePlaceable.width) / 2f
            // start-aligned position ignoring the icons
            val titleOffsetX =
                Math.round(
                    (1.0f + if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1.0f else -1.0f) *
                        titleNextPlaceableOffset
                ) + parentEndPadding

            // place title node
            scope.placeAt(
                titlePlaceable,
                Rounding.roundToInt(
                    Interpolation.lerpFloat(horizontalPositionOffset, titleOffsetX, alignmentBias)
                ),
                verticalBiasedOffset,
                0.0f
            )
        }

        // Starts right after the navigation icon, or at 0 when there is no icon.
        if (title != null) {
            PlacementContext.placeRelative(
                scope,
                title,
                navigationIcon?.width ?: 0,
                TopAppBarConfig.itemVerticalOffset(0, config, availableHeight, horizontalInset, titlePlaceable, title)
            )
        }

        // Both titleCenter and subtitle start at this x. For example, an icon of 48 plus a title
        // of 100 gives 148.
        val seedColor = (navigationIcon?.width ?: 0) + (title?.width ?: 0)

        PlacementContext.placeRelative(
            scope,
            titleCenter,
            seedColor,
            TopAppBarConfig.itemVerticalOffset(0, config, availableHeight, horizontalInset, titlePlaceable, titleCenter)
        )

        if (subtitle != null) {
            PlacementContext.placeRelative(
                scope,
                subtitle,
                seedColor,
                TopAppBarConfig.itemVerticalOffset(0, config, availableHeight, horizontalInset, titlePlaceable, subtitle)
            )
        }

        if (trailingIcon != null) {
            // Right-aligned just before the actions. With 400, actions of 96 and an icon of 24, x
            // = 280.
            PlacementContext.placeRelative(
                scope,
                trailingIcon,
                horizontalPadding - (actions?.width ?: 0) - trailingIcon.width,
                TopAppBarConfig.itemVerticalOffset(
                    0,
                    config,
                    availableHeight,
                    horizontalInset,
                    titlePlaceable,
                    trailingIcon
                )
            )
        }

        // Flush with the right edge and centred vertically in the band, like the navigation icon.
        if (actions != null) {
            PlacementContext.placeRelative(
                scope,
                actions,
                horizontalPadding - actions.width,
                Math.round((availableHeight - actions.height) / 2f * 1f)
            )
        }

        // Placed at y equal to the band height, directly under the area the other children are
        // centred in.
        if (bottom != null) {
            PlacementContext.placeRelative(
                scope,
                bottom,
                0,
                availableHeight
            )
        }
    }
}
