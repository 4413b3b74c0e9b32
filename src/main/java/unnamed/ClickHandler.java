/*
 * Chooses a semantics action by kind on each invoke; kind 19 is the only one handled.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics blocks; kind 19 hides a hidden container's content from accessibility services. */
public final class ClickHandler implements Function1<SemanticsPropertyReceiver, Unit> {
    private final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        switch (kind) {
            case 19:
                SemanticsPropertiesKt.hideFromAccessibility(receiver);
                return Unit.INSTANCE;
            default:
                // A wrong kind is rejected at invocation, not construction, so it shows up only
                // when Compose runs the semantics block.
                throw new IllegalStateException("no semantics block of kind " + kind);
        }
    }
}
