/*
 * Class with no fields: every instance equals every other, hashes to 0, and prints one fixed
 * callbacks description.
 */
package unnamed;

public final class EmptyCallbacks {

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof EmptyCallbacks;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Callbacks(onClose=null)";
    }
}
