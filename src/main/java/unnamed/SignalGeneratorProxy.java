/*
 * Client-side binder proxy that sends a signal-generation request as a one-way transaction. The
 * call returns without waiting, so any answer must come back through the callback.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BaseBinderProxy implements SignalGeneratorApi {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 3);
    }

    @Override
    public final void generateSignals(WrappedObject wrapper, SignalRequest request, SignalCallback callback) {

        Parcel parcel = obtainData();
        // Write order must match the order the remote side reads: wrapper, then request, then
        // callback.
        ParcelWriter.writeInterface(parcel, wrapper);
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeInterface(parcel, callback);
        sendOneway(parcel, 1);
    }
}
