/*
 * Rebuilds DefaultLazyKey objects from a parcel by reading one int as the index.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Merged Parcelable.Creator; kind 2 restores a DefaultLazyKey from its index. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads exactly one int from the parcel.
        return new DefaultLazyKey(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DefaultLazyKey[size];
    }
}
