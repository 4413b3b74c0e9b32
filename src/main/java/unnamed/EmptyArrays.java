/*
 * Holds one shared zero-length long array for callers to reuse.
 */
package unnamed;

/** Shared empty arrays. */
public final class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    private EmptyArrays() {
    }
}
