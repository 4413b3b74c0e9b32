/*
 * Static setup builds a list and two keys and keeps neither; equals holds for the same reference
 * and is false for non-NoOpKey objects.
 */
package unnamed;

public final class NoOpKey {
    static {
        CollectionHelpers.listOf(0, 1, 2, 3, 4);
        KeyHelpers.keyOf(5);
        KeyHelpers.keyOf(6);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NoOpKey) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
