package unnamed;

/** A modifier element that IndexedModifier pairs with an index; equality is the subclass's. */
public abstract class ModifierSpec {
}
