package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** The BoxScope that inlined Box content receives. */
public final class BoxScopeImpl {
    public static final BoxScopeInstance INSTANCE = BoxScopeInstance.INSTANCE;

    private BoxScopeImpl() {
    }
}
