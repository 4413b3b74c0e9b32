/*
 * Keeps the given HashMap by reference in a final field, so later changes to that map show
 * through.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapHolder {
    public final HashMap entries;

    public HashMapHolder(HashMap hashMap) {
        this.entries = hashMap;
    }
}
