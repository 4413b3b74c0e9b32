/*
 * Value key of four span styles, any of which may be null. Two keys are equal when all four match
 * pairwise in position, and hashCode combines the same four fields, so equal keys always hash
 * alike.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;

public final class FourPartKey {

    public final SpanStyle first;

    public final SpanStyle second;

    public final SpanStyle third;

    public final SpanStyle fourth;

    /**
     * The arguments are stored in order as first to fourth, and that order matters to both equals
     * and hashCode.
     */
    public FourPartKey(SpanStyle textStyleState, SpanStyle textStyleState2, SpanStyle textStyleState3, SpanStyle textStyleState4) {
        this.first = textStyleState;
        this.second = textStyleState2;
        this.third = textStyleState3;
        this.fourth = textStyleState4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FourPartKey)) {
            return false;
        }
        FourPartKey fourPartKey = (FourPartKey) obj;
        return Equality.areEqual(this.first, fourPartKey.first) && Equality.areEqual(this.second, fourPartKey.second) && Equality.areEqual(this.third, fourPartKey.third) && Equality.areEqual(this.fourth, fourPartKey.fourth);
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31, using 0 for null: ((h1*31 + h2)*31 + h3)*31 +
        // h4. For example, all four null gives 0, and swapping two different styles usually
        // changes the result.
        SpanStyle textStyleState = this.first;
        int hash = (textStyleState != null ? textStyleState.hashCode() : 0) * 31;
        SpanStyle textStyleState2 = this.second;
        int hash2 = (hash + (textStyleState2 != null ? textStyleState2.hashCode() : 0)) * 31;
        SpanStyle textStyleState3 = this.third;
        int hash3 = (hash2 + (textStyleState3 != null ? textStyleState3.hashCode() : 0)) * 31;
        SpanStyle textStyleState4 = this.fourth;
        return hash3 + (textStyleState4 != null ? textStyleState4.hashCode() : 0);
    }
}
