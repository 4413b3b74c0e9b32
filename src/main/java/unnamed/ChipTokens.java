/*
 * Fixed chip design tokens: a container shape key, color scheme keys for container, label, icon
 * and outline states, plus opacities and sizes. Many color tokens copy earlier ones in the static
 * block, so changing a root token changes every token derived from it.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ChipTokens {
    public static final float disabledContainerOpacity;
    public static final float disabledIconOpacity;
    public static final float disabledLabelTextOpacity;
    public static final float disabledOutlineWidth;
    public static final float leadingIconPadding;
    public static final float stateLayerOpacity;
    public static final float unselectedOutlineWidth;
    public static final ColorSchemeKeyTokens checkmarkColor;
    public static final ColorSchemeKeyTokens disabledLabelTextColor;
    public static final ColorSchemeKeyTokens disabledLeadingIconColor;
    public static final ColorSchemeKeyTokens disabledTrailingIconColor;
    public static final ColorSchemeKeyTokens leadingIconColor;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final ColorSchemeKeyTokens selectedContainerColor;
    public static final ColorSchemeKeyTokens selectedLabelTextColor;
    public static final ColorSchemeKeyTokens selectedLeadingIconColor;
    public static final ColorSchemeKeyTokens selectedTrailingIconColor;
    public static final ColorSchemeKeyTokens unselectedLabelTextColor;
    public static final ColorSchemeKeyTokens unselectedOutlineColor;
    public static final ColorSchemeKeyTokens unselectedTrailingIconColor;
    public static final ShapeKeyTokens containerShape;
    /**
     * This field and labelTextTypography get their values in their declarations; all other fields
     * are assigned in the static block below.
     */
    public static final float disabledTrailingIconOpacity = 0.38f;
    public static final TypographyKeyTokens labelTextTypography = TypographyKeyTokens.LabelLarge;

    static {
        // Assignment order matters because later tokens copy earlier ones; these are blank finals,
        // so reading one before it is assigned would not compile.
        ShapeKeyTokens shapeKeyTokens = ShapeKeyTokens.CornerSmall;
        containerShape = shapeKeyTokens;
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface;
        onSurfaceColor = colorSchemeKeyTokens;
        // Disabled text and icons use 0.38 opacity, while the disabled container and the state
        // layer use 0.12.
        disabledLabelTextOpacity = 0.38f;
        leadingIconPadding = (float) 8.0d;
        leadingIconColor = colorSchemeKeyTokens;
        disabledContainerOpacity = 0.12f;
        // The disabled colors form one chain from OnSurface: leadingIconColor, then
        // disabledLeadingIconColor, disabledLabelTextColor and disabledTrailingIconColor.
        disabledLeadingIconColor = leadingIconColor;
        stateLayerOpacity = 0.12f;
        selectedContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
        unselectedOutlineWidth = (float) 1.0d;
        unselectedOutlineColor = ColorSchemeKeyTokens.OutlineVariant;
        disabledOutlineWidth = (float) 1.0d;
        selectedLabelTextColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        unselectedLabelTextColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        disabledLabelTextColor = disabledLeadingIconColor;
        disabledIconOpacity = 0.38f;
        // Selected leading and trailing icons both resolve to OnSecondaryContainer through
        // selectedLabelTextColor.
        selectedLeadingIconColor = selectedLabelTextColor;
        checkmarkColor = ColorSchemeKeyTokens.Primary;
        disabledTrailingIconColor = disabledLabelTextColor;
        selectedTrailingIconColor = selectedLeadingIconColor;
        // Unselected trailing icons share the unselected label color, OnSurfaceVariant.
        unselectedTrailingIconColor = unselectedLabelTextColor;
    }
}
