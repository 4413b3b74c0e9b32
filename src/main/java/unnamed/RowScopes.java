package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScope modifiers of inlined Row content. */
public final class RowScopes {
    private RowScopes() {
    }

    /** Modifier.weight(1f): the child takes the width the other children leave. */
    public static Modifier fillRemaining() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
    }

    /** Modifier.weight(weight, fill). */
    public static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
