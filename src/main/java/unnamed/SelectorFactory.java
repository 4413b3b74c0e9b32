package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The keys EventOutbox.pruneEvents orders events by, each taking an IndexedItem of a QueuedEvent:
 * kind 3 its priority, kind 4 its occurrence time. Kind 26 is BouncingLetters' semantics block,
 * which hides the row of single letters from accessibility services.
 */
@SuppressWarnings("rawtypes")
public final class SelectorFactory implements Function1 {
    private final int kind;

    public SelectorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 26) {
            SemanticsPropertiesKt.hideFromAccessibility((SemanticsPropertyReceiver) item);
            return Unit.INSTANCE;
        }
        QueuedEvent event = (QueuedEvent) ((IndexedItem) item).value;
        switch (kind) {
            case 3:
                return event.priority;
            case 4:
                return event.occurredAtMs;
            default:
                throw new IllegalStateException("no selector of kind " + kind);
        }
    }
}
