package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

/** The RowScope that inlined Row content receives. */
public final class RowScopeHolder {
    public static final RowScopeInstance instance = RowScopeInstance.INSTANCE;

    private RowScopeHolder() {
    }
}
