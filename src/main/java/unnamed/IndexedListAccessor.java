/*
 * Function that reads the list element at a Number index, discards it and returns null. An index
 * outside the list still raises List.get's IndexOutOfBoundsException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListAccessor implements Function1 {
    public final int kind;
    public final List list;

    public IndexedListAccessor(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        int kind = this.kind;
        List list = this.list;
        // Both kinds perform the same lookup.
        switch (kind) {
            case 0:
                {
                    list.get(((Number) index).intValue());
                    return null;
                }
            default:
                {
                    list.get(((Number) index).intValue());
                    return null;
                }
        }
    }
}
