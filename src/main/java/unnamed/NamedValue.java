/*
 * Entry holding a key and a display name; toString yields only the name.
 */
package unnamed;

public final class NamedValue extends BaseEntry {
    public final String key;
    public final String name;

    public NamedValue(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
