/*
 * Holds thirteen packed colour values, each stored as a long, and gives the set value semantics.
 * Two palettes are equal only when every one of the thirteen pairs passes PackedColors.equal, and
 * hashCode folds the same thirteen fields in declaration order.
 */
package unnamed;

public final class ColorPalette {

    /**
     * Each field is a packed colour long, and equals compares them through PackedColors.equal
     * rather than comparing the longs directly.
     */
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long tertiary;
    public final long onTertiary;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long error;
    public final long onError;
    public final long outline;

    /**
     * Arguments come in the same order as the fields. All thirteen are long, so two swapped
     * arguments still compile, and callers must keep the order themselves.
     */
    public ColorPalette(
            long primary,
            long onPrimary,
            long secondary,
            long onSecondary,
            long tertiary,
            long onTertiary,
            long background,
            long onBackground,
            long surface,
            long onSurface,
            long error,
            long onError,
            long outline
    ) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.error = error;
        this.onError = onError;
        this.outline = outline;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof ColorPalette) {
            ColorPalette palette = (ColorPalette) other;
            int marker = ColorValue.marker;
            // Fields are compared in declaration order, and && stops at the first pair that
            // differs. A palette that differs only in primary fails after one call.
            return PackedColors.equal(this.primary, palette.primary) && PackedColors.equal(this.onPrimary, palette.onPrimary) && PackedColors.equal(this.secondary, palette.secondary) && PackedColors.equal(this.onSecondary, palette.onSecondary) && PackedColors.equal(this.tertiary, palette.tertiary) && PackedColors.equal(this.onTertiary, palette.onTertiary) && PackedColors.equal(this.background, palette.background) && PackedColors.equal(this.onBackground, palette.onBackground) && PackedColors.equal(this.surface, palette.surface) && PackedColors.equal(this.onSurface, palette.onSurface) && PackedColors.equal(this.error, palette.error) && PackedColors.equal(this.onError, palette.onError) && PackedColors.equal(this.outline, palette.outline);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode(){
        int marker = ColorValue.marker;
        // Starts from primary's hash times 31. Each IntFieldHelper.mixLong call then folds in the
        // next field, from onPrimary through onError, with 31 passed as the multiplier. Outline is
        // added on the next line, so all thirteen fields feed the result.
        int hash = IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(IntFieldHelper.mixLong(Long.hashCode(this.primary) * 31, 31, this.onPrimary), 31, this.secondary), 31, this.onSecondary), 31, this.tertiary), 31, this.onTertiary), 31, this.background), 31, this.onBackground), 31, this.surface), 31, this.onSurface), 31, this.error), 31, this.onError);
        return Long.hashCode(this.outline) + hash;
    }
}
