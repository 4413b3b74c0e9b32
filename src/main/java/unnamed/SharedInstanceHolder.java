package unnamed;

/**
 * Holds the single shared SharedInstanceHolder, created when the class is initialised.
 */
public final class SharedInstanceHolder extends SharedInstanceBase {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
