/*
 * Binder client stub whose registerListener writes the listener's interface into a parcel from
 * obtainData and hands it to transactOneway with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackServiceProxy extends BaseProxy implements CallbackService {
    @Override
    public final void registerListener(ServiceListener listener) {
        Parcel data = obtainData();
        Parcels.writeInterface(data, listener);
        transactOneway(data, 1);
    }

    public CallbackServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
