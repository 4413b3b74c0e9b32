/*
 * Holds a timestamp, a rank and a label. equals compares stamp and rank only, and hashCode takes
 * the low 32 bits of stamp, which keeps equal objects hashing alike.
 */
package unnamed;

public final class StampedRank {

    public final long stamp;

    public final String label;

    public final int rank;

    /**
     * Argument order differs from field order: label, then rank, then stamp.
     */
    public StampedRank(String str, int i2, long j) {
        this.stamp = j;
        this.label = str;
        this.rank = i2;
    }

    // Equality ignores the label.
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StampedRank)) {
            return false;
        }
        StampedRank stampedRank = (StampedRank) obj;
        return stampedRank.stamp == this.stamp && stampedRank.rank == this.rank;
    }

    @Override
    public final int hashCode() {
        return (int) this.stamp;
    }
}
