package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Shrunk names of Kotlin standard-library collection functions. */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The collection's size, or 10 for an Iterable of unknown size (collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
