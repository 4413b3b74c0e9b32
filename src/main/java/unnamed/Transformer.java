package unnamed;

/**
 * Single-method function from one Object value to another.
 */
public interface Transformer {
    Object apply(Object value);
}
