package unnamed;

import java.util.List;

/**
 * One send of queued events: the user, the event ids in send order, and the keys the server
 * deduplicates on. It is frozen once it has a context and a positive client time.
 */
public final class EventBatch {
    public final String userId;
    public final List ids;
    public final String idempotencyKey;
    public final String requestId;
    public final BatchContext context;
    public final long clientTimeMs;

    public EventBatch(String userId, List ids, String idempotencyKey, String requestId, BatchContext context,
            long clientTimeMs) {
        this.userId = userId;
        this.ids = ids;
        this.idempotencyKey = idempotencyKey;
        this.requestId = requestId;
        this.context = context;
        this.clientTimeMs = clientTimeMs;
    }

    /**
     * A copy with some fields replaced. A set bit of mask keeps the batch's own value, counting
     * fields in declaration order from bit 0 (userId): bit 1 ids, 4 context, 5 clientTimeMs.
     */
    public static EventBatch copy(EventBatch batch, List ids, BatchContext context, long clientTimeMs, int mask) {
        return new EventBatch(batch.userId,
                (mask & (1 << 1)) != 0 ? batch.ids : ids,
                batch.idempotencyKey,
                batch.requestId,
                (mask & (1 << 4)) != 0 ? batch.context : context,
                (mask & (1 << 5)) != 0 ? batch.clientTimeMs : clientTimeMs);
    }
}
