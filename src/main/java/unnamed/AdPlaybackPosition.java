/*
 * Immutable value describing one playback position: the window and period identity with their
 * indices, the position and content position in milliseconds, and the ad group and ad indices.
 * equals and hashCode both use all nine fields, with nulls handled through Objects.equals and
 * Objects.hash, so two positions built from the same arguments are equal and hash alike. toString
 * prints the indices and the position, and adds the ad fields only when adGroupIndex is not -1.
 */
package unnamed;

import java.util.Objects;

public final class AdPlaybackPosition {
    public final Object windowUid;
    public final int mediaItemIndex;
    public final com.google.android.gms.internal.ads.z mediaItem;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    /**
     * A value of -1 is what toString treats as "no ad group"; in that case contentPositionMs and
     * adIndexInAdGroup are left out of the text.
     */
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    static {
        String info = AdsUtil.deviceInfo;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
    }

    public AdPlaybackPosition(
            Object windowUid,
            int mediaItemIndex,
            com.google.android.gms.internal.ads.z mediaItem,
            Object periodUid,
            int periodIndex,
            long positionMs,
            long contentPositionMs,
            int adGroupIndex,
            int adIndexInAdGroup) {
        this.windowUid = windowUid;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof; because the class is final the two
        // agree, and the null test must come first so getClass is never called on null.
        if (o == null || AdPlaybackPosition.class != o.getClass()) {
            return false;
        }
        AdPlaybackPosition other = (AdPlaybackPosition) o;
        // The primitive fields are compared first, so a mismatch there returns before any equals
        // call on the object fields.
        return mediaItemIndex == other.mediaItemIndex
                && periodIndex == other.periodIndex
                && positionMs == other.positionMs
                && contentPositionMs == other.contentPositionMs
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && Objects.equals(mediaItem, other.mediaItem)
                && Objects.equals(windowUid, other.windowUid)
                && Objects.equals(periodUid, other.periodUid);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps equal positions in the same
        // hash bucket.
        return Objects.hash(
                windowUid,
                mediaItemIndex,
                mediaItem,
                periodUid,
                periodIndex,
                positionMs,
                contentPositionMs,
                adGroupIndex,
                adIndexInAdGroup);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The "mediaItem=" label prints mediaItemIndex, not the mediaItem object. For example,
        // adGroupIndex -1, mediaItemIndex 2, periodIndex 3 and positionMs 1500 give "mediaItem=2,
        // period=3, pos=1500".
        sb.append("mediaItem=").append(mediaItemIndex);
        sb.append(", period=").append(periodIndex);
        sb.append(", pos=").append(positionMs);
        if (adGroupIndex != -1) {
            sb.append(", contentPos=").append(contentPositionMs);
            sb.append(", adGroup=").append(adGroupIndex);
            sb.append(", ad=").append(adIndexInAdGroup);
        }
        return sb.toString();
    }
}
