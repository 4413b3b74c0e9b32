package unnamed;

/** A holder that can be cleaned up, as IndexedHolder2. */
public interface Cleanable {
}
