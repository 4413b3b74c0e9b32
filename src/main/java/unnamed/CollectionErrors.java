package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    /** Throws what first() or minWith() of an empty collection throws. */
    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
