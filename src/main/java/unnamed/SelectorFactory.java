package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The keys EventOutbox.pruneEvents orders events by, each taking an IndexedItem of a QueuedEvent:
 * kind 3 its priority, kind 4 its occurrence time.
 */
public final class SelectorFactory implements Function1<Object, Comparable<?>> {
    private final int kind;

    public SelectorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object item) {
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
