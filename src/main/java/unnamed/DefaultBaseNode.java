/*
 * Abstract base node that passes null to BaseNode and implements NodeMarker.
 */
package unnamed;

public abstract class DefaultBaseNode extends BaseNode implements NodeMarker {
    public static final int $stable;

    static {
        $stable = 0;
    }

    protected DefaultBaseNode() {
        super(null);
    }
}
