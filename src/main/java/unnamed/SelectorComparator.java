/*
 * Orders objects by a list of keys, each taken from the object by one selector.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.comparisons.compareBy(vararg selectors): compares by each selector's value in turn. */
public final class SelectorComparator implements Comparator<Object> {
    private final Function1<Object, Comparable<?>>[] selectors;

    public SelectorComparator(Function1<Object, Comparable<?>>[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        // The selectors run in turn and the first non-zero comparison decides. For example, equal
        // priorities fall through to times 5 and 3, giving a positive result. Nulls sort first,
        // and an empty array throws.
        return ComparisonsKt.compareValuesBy(a, b, selectors);
    }
}
