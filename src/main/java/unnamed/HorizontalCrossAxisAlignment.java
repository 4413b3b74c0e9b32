/*
 * Adapts a HorizontalAlignment to the cross-axis AxisAlignment interface; equality and hashing
 * depend only on the wrapped alignment.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalCrossAxisAlignment extends AxisAlignment {
    public final HorizontalAlignment horizontal;

    public HorizontalCrossAxisAlignment(HorizontalAlignment horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public final int align(int size, int available, LayoutDirection layoutDirection) {
        // The wrapped alignment receives the available space first and the item size second, the
        // reverse of this method's own order; the layout direction passes through unchanged.
        return this.horizontal.align(available, size, layoutDirection);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        if (!mq1.h(this.horizontal, ((HorizontalCrossAxisAlignment) obj).horizontal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }
}
