/*
 * Gives every element a count of one, whatever kind was passed at construction, so summing it over
 * a collection yields the element count.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class MultisetCounter implements ToIntFunction {
    public final int kind;

    public MultisetCounter(int kind){
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object element) {
        switch(kind){
            case 0:
                int marker = ImmutableMultiset.c;
                return 1;
            default:
                int sortedMarker = ImmutableSortedMultiset.d;
                return 1;
        }
    }

}
