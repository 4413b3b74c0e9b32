/*
 * A Parcelable ad request carrying an ad unit id, a request type, an l37 size and flags, created
 * from parcels through the zg6 CREATOR. equals and hashCode use the first three fields, and
 * writeToParcel writes all four under numbered field ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ParcelableAdRequest extends s1 {
    public static final Parcelable.Creator<ParcelableAdRequest> CREATOR = new zg6(7);
    public final int flags;
    public final String adUnitId;
    public final int requestType;
    public final l37 adSize;

    public ParcelableAdRequest(String str, int i, l37 l37Var, int i2) {
        this.adUnitId = str;
        this.requestType = i;
        this.adSize = l37Var;
        this.flags = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ParcelableAdRequest) {
            ParcelableAdRequest parcelableAdRequest = (ParcelableAdRequest) obj;
            // flags take no part in equality, so requests that differ only in flags are equal and,
            // matching hashCode, hash the same; a null adUnitId throws NullPointerException here.
            if (this.adUnitId.equals(parcelableAdRequest.adUnitId) && this.requestType == parcelableAdRequest.requestType && this.adSize.a(parcelableAdRequest.adSize)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.adUnitId, Integer.valueOf(this.requestType), this.adSize);
    }

    @Override // unnamed.s1
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 4 map to adUnitId, requestType, adSize and flags; each int is written
        // right after a vt4.J call with size 4, and vt4.P receives the value returned by vt4.K.
        int iK = vt4.K(parcel, 20293);
        vt4.B(parcel, 1, this.adUnitId);
        vt4.J(parcel, 2, 4);
        parcel.writeInt(this.requestType);
        vt4.A(parcel, 3, this.adSize, i);
        vt4.J(parcel, 4, 4);
        parcel.writeInt(this.flags);
        vt4.P(parcel, iK);
    }
}
