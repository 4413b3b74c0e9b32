/*
 * Pairs a ModifierSpec with an index. Two instances are equal only when both the wrapped spec and
 * the index match, and the hash adds index times 31 to the spec's hash, so index 2 adds 62.
 */
package unnamed;

public final class IndexedModifier extends ModifierSpec {
    public final int index;
    public final ModifierSpec modifier;

    public IndexedModifier(ModifierSpec modifier, int index) {
        this.modifier = modifier;
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedModifier)) {
            return false;
        }
        IndexedModifier indexedModifier = (IndexedModifier) obj;
        if (indexedModifier.modifier.equals(this.modifier) && indexedModifier.index == this.index) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.modifier.hashCode() + (this.index * 31);
    }
}
