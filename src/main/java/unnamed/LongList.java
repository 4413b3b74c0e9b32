/*
 * Growable list of primitive longs backed by an array plus a size count; only the first size slots
 * hold elements. add grows the array through ensureCapacity, and equals, hashCode and toString
 * read only those first size elements, ignoring spare capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    public long[] data;
    public int size;

    public LongList() {
        this(16);
    }

    public final void add(long element) {
        ensureCapacity(this.size + 1);
        long[] jArr = this.data;
        int i = this.size;
        jArr[i] = element;
        this.size = i + 1;
    }

    public final void ensureCapacity(int capacity) {
        long[] jArr = this.data;
        if (jArr.length < capacity) {
            // Grows to 1.5 times the old length, or to the requested capacity if larger: length 16
            // needing 17 becomes 24, and length 0 needing 1 becomes 1.
            int length = jArr.length * 3;
            int m = Math.max(capacity, length / 2);
            long[] copyOf = Arrays.copyOf(jArr, m);
            this.data = copyOf;
        }
    }

    public final boolean equals(Object other) {
        if (other instanceof LongList) {
            LongList longList = (LongList) other;
            if (longList.size == this.size) {
                long[] jArr = this.data;
                long[] jArr2 = longList.data;
                // "0 until size" ends at size-1; for an empty list the first index lies past the
                // last, so two empty lists compare equal.
                kotlin.ranges.IntRange intRange = kotlin.ranges.RangesKt.until(0, this.size);
                int i = intRange.getFirst();
                int i2 = intRange.getLast();
                if (i <= i2) {
                    // Both arrays are walked in step, returning false at the first differing
                    // element.
                    while (jArr[i] == jArr2[i]) {
                        if (i == i2) {
                            return true;
                        }
                        i++;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        long[] jArr = this.data;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Each element's hash is multiplied by 31 and summed, e.g. elements 1 and 2 give 31*1
            // + 31*2 = 93.
            i2 += Long.hashCode(jArr[i3]) * 31;
        }
        return i2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] jArr = this.data;
        int i = this.size;
        int i2 = 0;
        while (true) {
            if (i2 < i) {
                long j = jArr[i2];
                if (i2 == -1) {
                    sb.append((CharSequence) "...");
                } else {
                    // A separator precedes every element except the first, giving text such as [1,
                    // 2, 3].
                    if (i2 != 0) {
                        sb.append((CharSequence) ", ");
                    }
                    sb.append(j);
                    i2++;
                    continue;
                }
            } else {
                sb.append((CharSequence) "]");
            }
            return sb.toString();
        }
    }

    public LongList(int i) {
        long[] jArr;
        // Capacity 0 uses a shared empty array, so the first add grows it.
        if (i == 0) {
            jArr = EmptyArrays.EMPTY_LONG_ARRAY;
        } else {
            jArr = new long[i];
        }
        this.data = jArr;
    }
}
