/*
 * Dispatches incoming binder transactions for the ad-listener interface to abstract callbacks that
 * subclasses implement, choosing the callback by transaction code. Codes that carry an argument
 * read it from the parcel and check that the parcel was fully consumed before calling out.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdListenerStub extends BinderStub implements AdListenerCallbacks {
    public AdListenerStub() {
        // Remote callers must use this descriptor string to address the binder.
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                onClicked();
                break;
            case 2:
                int readInt = data.readInt();
                ParcelHelper.checkConsumed(data);
                onFailedWithCode(readInt);
                break;
            // Code 3 is accepted and acknowledged, but it triggers no callback.
            case 3:
                break;
            case 4:
                onClosed();
                break;
            case 5:
                onLeftApplication();
                break;
            case 6:
                onLoaded();
                break;
            case 7:
                onOpened();
                break;
            case 8:
                ErrorParcel error = (ErrorParcel) ParcelHelper.readParcelable(data, ErrorParcel.CREATOR);
                ParcelHelper.checkConsumed(data);
                onFailedWithError(error);
                break;
            case 9:
                onImpression();
                break;
            // Unknown codes return false and write no reply, so the binder framework treats the
            // transaction as unhandled.
            default:
                return false;
        }
        // Every handled code, including 3, writes an empty no-exception reply before returning
        // true.
        reply.writeNoException();
        return true;
    }
}
