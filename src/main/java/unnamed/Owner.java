package unnamed;

/** The owner an IndexedHolder2 pairs with an index. */
public interface Owner {
}
