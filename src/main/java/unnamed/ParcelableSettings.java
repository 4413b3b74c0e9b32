/*
 * A settings value written to a Parcel in a SafeParcel-style layout. writeToParcel opens an
 * object, writes each field under its own numeric id from 1 to 11, and then closes the object with
 * the header that beginObject returned. CREATOR, an IndexedParcelCreator built with 5, does the
 * reading, so it has to use the same id for each field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new IndexedParcelCreator(5);
    public final int type;
    public final boolean enabled;
    public final int flags;
    public final boolean secure;
    public final int mode;
    public final PolicyConfig policy;
    public final boolean required;
    public final int count;
    public final boolean visible;
    public final int limit;
    public final int priority;

    public ParcelableSettings(SettingsSource lj) {
        // This constructor always sets type to 4 and sets limit, visible and priority to 0, false
        // and 0. A non-null policy is wrapped in a new PolicyConfig, and a null policy stays null.
        this(4, lj.enabled, lj.flags, lj.secure, lj.mode, lj.policy != null ? new PolicyConfig(lj.policy) : null, lj.required, lj.count, 0, false, 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Each scalar field is preceded by a header holding its id and the value 4, which matches
        // the four bytes that writeInt writes. Booleans are written as the int 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.mode);
        // The nested policy uses writeParcelableField and also receives the write flags i.
        ParcelWriter.writeParcelableField(parcel, 6, this.policy, i);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.required ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 9, 4);
        // Id 9 holds limit and id 10 holds visible, which is the reverse of their order in the
        // constructor's parameters; a reader must go by id, not by position.
        parcel.writeInt(this.limit);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.finishObject(parcel, header);
    }

    public ParcelableSettings(int type, boolean enabled, int flags, boolean secure, int mode, PolicyConfig policy, boolean required, int count, int limit, boolean visible, int priority) {
        this.type = type;
        this.enabled = enabled;
        this.flags = flags;
        this.secure = secure;
        this.mode = mode;
        this.policy = policy;
        this.required = required;
        this.count = count;
        this.visible = visible;
        this.limit = limit;
        this.priority = priority;
    }
}
