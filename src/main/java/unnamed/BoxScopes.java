package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** The BoxScope that inlined Box content receives. */
public final class BoxScopes {
    public static final BoxScopeInstance instance = BoxScopeInstance.INSTANCE;

    private BoxScopes() {
    }
}
