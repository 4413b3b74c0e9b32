/*
 * Supplies parent data for a layout child: it reuses an incoming RowColumnParentData, or creates
 * one for any other or null input, then sets its cross-axis alignment from the owner's
 * HorizontalAlignment.
 */
package unnamed;

public final class LazyValueResolver extends LayoutNode implements ParentDataProvider {
    public HorizontalAlignment owner;

    @Override // unnamed.ParentDataProvider
    public final Object resolve(FrameConfig density, Object parentData) {
        RowColumnParentData existing;
        if (parentData instanceof RowColumnParentData) {
            existing = (RowColumnParentData) parentData;
        } else {
            existing = null;
        }
        if (existing == null) {
            existing = new RowColumnParentData();
        }
        HorizontalAlignment o = this.owner;
        // Any alignment already on a reused object is replaced, and the same object is returned.
        existing.crossAxisAlignment = new HorizontalCrossAxisAlignment(o);
        return existing;
    }
}
