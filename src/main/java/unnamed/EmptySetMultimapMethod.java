/*
 * Holds one static tf3 made by CollectionUtilsKt.j from the ImmutableSetMultimap class and the
 * name emptySet.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

public abstract class EmptySetMultimapMethod {
    public static final tf3 EMPTY_SET_METHOD = CollectionUtilsKt.j(ImmutableSetMultimap.class, "emptySet");
}
