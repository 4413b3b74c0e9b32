package unnamed;

public interface ResultCallback {
    /**
     * A single-method callback taking a gm3 and an untyped second value.
     */
    void accept(gm3 gm3Var, Object obj);
}
