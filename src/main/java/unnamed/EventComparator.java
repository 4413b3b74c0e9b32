package unnamed;

import java.util.Comparator;

/**
 * The send order of urgent events: higher priority first, then the oldest first. The int is the
 * merged-lambda kind of the decompiled call site (6).
 */
public final class EventComparator implements Comparator<QueuedEvent> {
    public EventComparator(int kind) {
    }

    @Override
    public int compare(QueuedEvent a, QueuedEvent b) {
        int byPriority = Integer.compare(b.priority, a.priority);
        return byPriority != 0 ? byPriority : Long.compare(a.occurredAtMs, b.occurredAtMs);
    }
}
