package unnamed;

public final class TraversablePrefetchNode extends te2 implements TraceNamed {
    public PrefetchStateHolder prefetchState;

    @Override
    public final Object getTraceName() {
        // Fixed trace name, independent of prefetchState.
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
