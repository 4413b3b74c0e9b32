package unnamed;

public final class ContinuationRequest {
    public final IdGenerator boundsProvider;
    public final SuspendedCall continuation;

    public ContinuationRequest(IdGenerator boundsProvider, SuspendedCall continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    /**
     * Text is built only when the continuation's context has no LifecycleBase.KEY element.
     * Otherwise Failures.fail() runs, and null is returned after it.
     */
    public final String toString() {
        SuspendedCall call = this.continuation;
        if (call.context.get(LifecycleBase.KEY) == null) {
            int hashCode = hashCode();
            RadixCheck.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return "Request@" + hex + "(currentBounds()=" + this.boundsProvider.invoke() + ", continuation=" + call + ")";
        }
        Failures.fail();
        return null;
    }
}
