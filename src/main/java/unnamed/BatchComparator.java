package unnamed;

import java.util.Comparator;

/**
 * Orders a batch's events as its id list does. The int is the merged-lambda kind of the
 * decompiled call site (0).
 */
public final class BatchComparator implements Comparator<QueuedEvent> {
    private final EventBatch batch;

    public BatchComparator(EventBatch batch, int kind) {
        this.batch = batch;
    }

    @Override
    public int compare(QueuedEvent a, QueuedEvent b) {
        return Integer.compare(batch.ids.indexOf(a.eventId), batch.ids.indexOf(b.eventId));
    }
}
