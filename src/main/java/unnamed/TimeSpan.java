/*
 * Immutable interval with a flag. merge keeps the later end, ORs the two flags together and takes
 * its start from SpanMath.mergeStart.
 */
package unnamed;

public final class TimeSpan {
    public final long endTime;
    public final boolean flagged;
    public final long startTime;

    public TimeSpan(long startTime, long endTime, boolean flagged) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.flagged = flagged;
    }

    public final TimeSpan merge(TimeSpan other) {
        return new TimeSpan(SpanMath.mergeStart(this.startTime, other.startTime), Math.max(this.endTime, other.endTime), this.flagged || other.flagged);
    }
}
