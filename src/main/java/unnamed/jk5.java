/*
 * Parcelable holding two strings, written as fields 1 and 2 between a header opened by vt4.K and
 * closed by vt4.P with the position K returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class jk5 extends s1 {
    public static final Parcelable.Creator<jk5> CREATOR = new c65(19);
    public final String c;
    public final String d;

    public jk5(String c, String d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = vt4.K(parcel, 20293);
        vt4.B(parcel, 1, c);
        vt4.B(parcel, 2, d);
        vt4.P(parcel, headerStart);
    }
}
