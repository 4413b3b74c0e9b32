package unnamed;

/** Throw helpers of the decompiled code: each throws and never returns. */
public final class Failures {
    private Failures() {
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }
}
