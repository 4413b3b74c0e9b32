package unnamed;

/**
 * A callback contract that takes three arguments and returns one result, on top of CallbackBase.
 */
public interface TriFunction extends CallbackBase {
    Object invoke(Object first, Object second, Object third);
}
