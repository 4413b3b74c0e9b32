package unnamed;

import java.util.UUID;

/**
 * EventOutbox's id generator: a random UUID string per call, used for event ids, idempotency keys
 * and request ids. The int is the merged-lambda kind of the decompiled call site (3).
 */
public final class RingBuffer implements IdGenerator {
    public RingBuffer(int kind) {
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
