/*
 * Wraps one int index as a Parcelable key whose equality, hash code, text form and parcel contents
 * all depend on that index alone. Two keys built with the same index are equal, so a key written
 * to a parcel and restored with the same index matches the original.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new IndexedCreator(2);
    public final int index;

    public DefaultLazyKey(int i) {
        this.index = i;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultLazyKey)) {
            return false;
        }
        int i = ((DefaultLazyKey) obj).index;
        return this.index == i;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override // java.lang.Object
    public final String toString() {
        return IntFieldHelper.concat("DefaultLazyKey(index=", this.index, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The parcel holds just this one int, and no other state.
        parcel.writeInt(this.index);
    }
}
