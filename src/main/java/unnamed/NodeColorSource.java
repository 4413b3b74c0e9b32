/*
 * Resolves a text node's colour in order of precedence: the style's own colour, then a text colour
 * override local, then the content colour local. The first two are skipped when they hold the
 * unspecified value.
 */
package unnamed;

public final class NodeColorSource implements ColorSource {
    public final Object owner;

    public NodeColorSource(Object owner) {
        this.owner = owner;
    }

    public long getColor() {
        TextNode node = (TextNode) this.owner;
        long color = ((TextStyleSpec) node.style.current).color;
        // 16L is the packed value of an unspecified color
        if (color != 16L) {
            return color;
        }
        TextColorOverride override = (TextColorOverride) LocalValues.currentValueOf(node, TextColorLocals.KEY);
        if (override != null) {
            long overrideColor = override.color;
            if (overrideColor != 16L) {
                return overrideColor;
            }
        }
        ColorValue contentColor = (ColorValue) LocalValues.currentValueOf(node, ContentColorLocal.KEY);
        // The content colour is returned without an unspecified check and dereferenced without a
        // null check.
        return contentColor.value;
    }
}
