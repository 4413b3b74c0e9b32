/*
 * Value type holding the five colors of a context menu, each as a packed long. Equality, hashing
 * and the text form all walk the fields in the same order: background, text, icon, disabled text,
 * disabled icon.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Two instances are equal only when all five packed colors match pairwise through
     * PackedValues.equal; the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        int stable = ColorKt.stable;
        if (!PackedValues.equal(this.backgroundColor, contextMenuColors.backgroundColor)) {
            return false;
        }
        if (!PackedValues.equal(this.textColor, contextMenuColors.textColor)) {
            return false;
        }
        if (!PackedValues.equal(this.iconColor, contextMenuColors.iconColor)) {
            return false;
        }
        if (!PackedValues.equal(this.disabledTextColor, contextMenuColors.disabledTextColor)) {
            return false;
        }
        return PackedValues.equal(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    /**
     * Starts from the background hash times 31 and folds in text, icon and disabled text through
     * hashLong with multiplier 31. The disabled icon hash is then added without a further
     * multiply, so equal objects hash alike.
     */
    public final int hashCode() {
        int stable = ColorKt.stable;
        return Long.hashCode(this.disabledIconColor) + IntFieldHelper.hashLong(IntFieldHelper.hashLong(IntFieldHelper.hashLong(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    /**
     * Each color is rendered through ColorKt.describe, giving text of the form
     * ContextMenuColors(backgroundColor=..., textColor=..., iconColor=..., disabledTextColor=...,
     * disabledIconColor=...).
     */
    public final String toString() {
        String background = ColorKt.describe(this.backgroundColor);
        String text = ColorKt.describe(this.textColor);
        String icon = ColorKt.describe(this.iconColor);
        String disabledText = ColorKt.describe(this.disabledTextColor);
        String disabledIcon = ColorKt.describe(this.disabledIconColor);
        StringBuilder builder = IntFieldHelper.startBuilder("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
        IntFieldHelper.appendFields(builder, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
        return WireStringFields.finish(builder, disabledIcon, ")");
    }
}
