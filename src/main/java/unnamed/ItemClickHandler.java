package unnamed;

import kotlin.jvm.functions.Function1;

/** A card's click (kind 1: hands the card's series to the list's item-click callback). */
public final class ItemClickHandler implements Action {
    private final Function1 onItemClick;
    private final HistoryEntry2 entry;
    private final int kind;

    public ItemClickHandler(Function1 onItemClick, HistoryEntry2 entry, int kind) {
        this.onItemClick = onItemClick;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("no item click of kind " + kind);
        }
        return onItemClick.invoke(entry);
    }
}
