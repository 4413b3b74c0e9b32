/*
 * Immutable value holding a media period id, four long positions and four flags, with rules
 * between the flags checked on construction. withOffset and withAnchorFocus return the same
 * instance when nothing changes and otherwise build a copy through the constructor, so the flag
 * rules are checked again. equals and hashCode both cover every field.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class CursorInfo {
    public final long anchor;
    public final long focus;
    public final boolean hasCursor;
    public final boolean isActive;
    public final boolean isLocked;
    public final boolean isVisible;
    public final long offset;
    public final MediaPeriodId source;
    public final long width;

    public CursorInfo(MediaPeriodId origin, long anchor, long focus, long offset, long width, boolean hasCursor, boolean isActive, boolean isVisible, boolean isLocked) {
        // Locked or visible each require active, and hasCursor excludes all three of them. For
        // example, isVisible=true with isActive=false makes checkArgument throw
        // IllegalArgumentException.
        Assertions.checkArgument(!isLocked || isActive);
        Assertions.checkArgument(!isVisible || isActive);
        Assertions.checkArgument(!hasCursor || (!isActive && !isVisible && !isLocked));
        this.source = origin;
        this.anchor = anchor;
        this.focus = focus;
        this.offset = offset;
        this.width = width;
        this.hasCursor = hasCursor;
        this.isActive = isActive;
        this.isVisible = isVisible;
        this.isLocked = isLocked;
    }

    public final CursorInfo withOffset(long newOffset) {
        // An unchanged offset returns this and allocates nothing. Any other value copies every
        // remaining field into a new instance.
        if (newOffset == this.offset) {
            return this;
        }

        MediaPeriodId currentSource = this.source;
        long currentAnchor = this.anchor;
        long currentFocus = this.focus;
        long currentWidth = this.width;
        boolean currentHasCursor = this.hasCursor;
        boolean currentActive = this.isActive;
        boolean currentVisible = this.isVisible;
        boolean currentLocked = this.isLocked;
        return new CursorInfo(currentSource, currentAnchor, currentFocus, newOffset, currentWidth, currentHasCursor, currentActive, currentVisible, currentLocked);
    }

    public final CursorInfo withAnchorFocus(long newAnchor, long newFocus) {
        // Both values must match for this instance to be reused. Changing only one of them still
        // builds a new instance.
        if (newAnchor == this.anchor && newFocus == this.focus) {
            return this;
        }

        MediaPeriodId currentSource = this.source;
        long currentOffset = this.offset;
        long currentWidth = this.width;
        boolean currentHasCursor = this.hasCursor;
        boolean currentActive = this.isActive;
        boolean currentVisible = this.isVisible;
        boolean currentLocked = this.isLocked;
        return new CursorInfo(currentSource, newAnchor, newFocus, currentOffset, currentWidth, currentHasCursor, currentActive, currentVisible, currentLocked);
    }

    /**
     * All fields are compared, including focus.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CursorInfo other = (CursorInfo) obj;
        // source.equals runs only after every primitive field has matched.
        return this.anchor == other.anchor && this.focus == other.focus && this.offset == other.offset && this.width == other.width && this.hasCursor == other.hasCursor && this.isActive == other.isActive && this.isVisible == other.isVisible && this.isLocked == other.isLocked && this.source.equals(other.source);
    }

    /**
     * Long fields are cast to int, which drops their upper 32 bits. For example, anchor 1 and
     * anchor 4294967297 hash alike. focus is included, as in equals.
     */
    public final int hashCode() {
        // The seed 527 is 17*31. Each later field multiplies the running value by 31 before adding
        // its own term, and each boolean adds 1 or 0.
        int l = ((((this.source.hashCode() + 527) * 31) + ((int) this.anchor)) * 31) + ((int) this.focus);
        return ((((((((((l * 31) + ((int) this.offset)) * 31) + ((int) this.width)) * 31) + (this.hasCursor ? 1 : 0)) * 31) + (this.isActive ? 1 : 0)) * 31) + (this.isVisible ? 1 : 0)) * 31 + (this.isLocked ? 1 : 0);
    }
}
