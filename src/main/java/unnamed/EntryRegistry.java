/*
 * Holds a single mutable HashMap, which starts empty for each instance.
 */
package unnamed;

import java.util.HashMap;

public final class EntryRegistry {
    public final HashMap entries = new HashMap<>();
}
