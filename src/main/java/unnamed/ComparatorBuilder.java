/*
 * Builds a SelectorComparator from the selector functions, passing the varargs array straight to
 * its constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComparatorBuilder {
    private ComparatorBuilder() {
    }

    /** kotlin.comparisons.compareBy. */
    @SafeVarargs
    public static SelectorComparator compareBy(Function1<Object, Comparable<?>>... selectors) {
        return new SelectorComparator(selectors);
    }
}
