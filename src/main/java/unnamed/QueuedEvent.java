package unnamed;

/**
 * One analytics event waiting in EventOutbox's queue file. The string fields that go out in the
 * request are never null ("" when absent); diagnostic is null until the event is marked failed.
 * A held event stays in the queue but is never sent again.
 */
public final class QueuedEvent {
    public final String userId;
    public final String eventId;
    public final int type;
    public final int pageName;
    public final String pageViewId;
    public final long occurredAtMs;
    public final String eventPath;
    public final long pageStayMs;
    public final int searchPosition;
    public final String searchContent;
    public final String dramaId;
    public final String episodeId;
    public final long playDurationMs;
    public final boolean hold;
    public final String payload;
    public final int priority;
    public final String diagnostic;

    public QueuedEvent(String userId, String eventId, int type, int pageName, String pageViewId, long occurredAtMs,
            String eventPath, long pageStayMs, int searchPosition, String searchContent, String dramaId,
            String episodeId, long playDurationMs, boolean hold, String payload, int priority, String diagnostic) {
        this.userId = userId;
        this.eventId = eventId;
        this.type = type;
        this.pageName = pageName;
        this.pageViewId = pageViewId;
        this.occurredAtMs = occurredAtMs;
        this.eventPath = eventPath;
        this.pageStayMs = pageStayMs;
        this.searchPosition = searchPosition;
        this.searchContent = searchContent;
        this.dramaId = dramaId;
        this.episodeId = episodeId;
        this.playDurationMs = playDurationMs;
        this.hold = hold;
        this.payload = payload;
        this.priority = priority;
        this.diagnostic = diagnostic;
    }

    /**
     * A copy with some of the later fields replaced. A set bit of mask keeps the event's own value,
     * counting fields in declaration order from bit 0 (userId): bit 10 dramaId, 11 episodeId,
     * 13 hold, 14 payload, 15 priority, 16 diagnostic.
     */
    public static QueuedEvent copy(QueuedEvent event, String dramaId, String episodeId, boolean hold, String payload,
            int priority, String diagnostic, int mask) {
        return new QueuedEvent(event.userId, event.eventId, event.type, event.pageName, event.pageViewId,
                event.occurredAtMs, event.eventPath, event.pageStayMs, event.searchPosition, event.searchContent,
                (mask & (1 << 10)) != 0 ? event.dramaId : dramaId,
                (mask & (1 << 11)) != 0 ? event.episodeId : episodeId,
                event.playDurationMs,
                (mask & (1 << 13)) != 0 ? event.hold : hold,
                (mask & (1 << 14)) != 0 ? event.payload : payload,
                (mask & (1 << 15)) != 0 ? event.priority : priority,
                (mask & (1 << 16)) != 0 ? event.diagnostic : diagnostic);
    }
}
