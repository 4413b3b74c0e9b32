package unnamed;

public abstract class LifecycleBase extends ContextElementBase {
    /**
     * Shared context key. ContinuationRequest.toString renders only when this element is absent.
     */
    public static final ElementKey KEY = new ElementKey(21);

    protected LifecycleBase() {
        super(null);
    }
}
