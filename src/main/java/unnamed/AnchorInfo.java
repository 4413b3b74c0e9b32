/*
 * Immutable value object for a text direction, an int offset and a long selectable id, with
 * field-wise equality, a hash built from all three fields and a readable toString.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class AnchorInfo {
    public final ResolvedTextDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(ResolvedTextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo that = (AnchorInfo) other;
        // The direction is compared by reference, which is enough for enum constants.
        if (direction != that.direction) {
            return false;
        }
        if (offset != that.offset) {
            return false;
        }
        return selectableId == that.selectableId;
    }

    @Override
    public final int hashCode() {
        // direction must be non-null here because its hashCode is called directly; the id is
        // folded in last through Long.hashCode.
        int result = direction.hashCode() * 31;
        result = yu0.b(offset, result, 31);
        return Long.hashCode(selectableId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AnchorInfo(direction=").append(direction).append(", offset=")
                .append(offset).append(", selectableId=");
        return yu0.h(selectableId, ")", builder);
    }
}
