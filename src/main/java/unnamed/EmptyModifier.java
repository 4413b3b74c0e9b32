package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier that chains start from (Modifier.Companion). */
public final class EmptyModifier {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
