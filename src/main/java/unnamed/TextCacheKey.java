/*
 * Serves as a value key for text drawing settings: equals and hashCode cover text, sizes, spacing,
 * scale, font family, colour, font style and soft wrap. Each instance also takes a sequence id
 * from a class-wide counter under a shared lock. The id is left out of equals and hashCode, so two
 * equal keys can carry different ids.
 */
package unnamed;

public final class TextCacheKey {
    public static final SyncLock lock = new SyncLock(0);
    public static int instanceCount;
    public final String text;
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;
    public final float scale;
    public final FontFamilySpec fontFamily;
    public final long color;
    public final int fontStyle;
    public final boolean softWrap;
    public final int id;

    public TextCacheKey(String text, float fontSize, float lineHeight, float letterSpacing, float scale, FontFamilySpec fontFamily, long color, int fontStyle, boolean softWrap) {
        int nextId;
        // The lock makes read-and-increment a single step, so concurrent constructors never get
        // the same id. After Integer.MAX_VALUE instances the int counter wraps to negative values.
        synchronized (lock) {
            nextId = instanceCount;
            instanceCount = nextId + 1;
        }
        this.text = text;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.scale = scale;
        this.fontFamily = fontFamily;
        this.color = color;
        this.fontStyle = fontStyle;
        this.softWrap = softWrap;
        this.id = nextId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TextCacheKey) {
                TextCacheKey other = (TextCacheKey) o;
                String otherText = other.text;
                // letterSpacing and scale use Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, in step with the hash.
                if (ObjectChecks.areEqual(this.text, otherText) && FloatTarget.isEqual(this.fontSize, other.fontSize) && FloatTarget.isEqual(this.lineHeight, other.lineHeight) && Float.compare(this.letterSpacing, other.letterSpacing) == 0 && Float.compare(this.scale, other.scale) == 0 && this.fontFamily.equals(other.fontFamily)) {
                    long otherColor = other.color;
                    int marker = ColorValue.marker;
                    if (PackedColors.equal(this.color, otherColor) && this.fontStyle == other.fontStyle && softWrap == other.softWrap) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds text, fontSize, lineHeight, letterSpacing and scale in that order with 31 as the
        // multiplier. A null text throws here, since text.hashCode is called directly.
        int hash = IntFieldHelper.mixFloat(this.scale, IntFieldHelper.mixFloat(this.letterSpacing, IntFieldHelper.mixFloat(this.lineHeight, IntFieldHelper.mixFloat(this.fontSize, this.text.hashCode() * 31, 31), 31), 31), 31);
        int withFamily = (this.fontFamily.hashCode() + hash) * 31;
        int marker = ColorValue.marker;
        // Family, colour and fontStyle are folded in next, and softWrap's hash is added last
        // without a multiplier.
        return Boolean.hashCode(this.softWrap) + IntFieldHelper.mixInt(this.fontStyle, IntFieldHelper.mixLong(withFamily, 31, this.color), 31);
    }
}
