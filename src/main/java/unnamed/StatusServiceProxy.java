/*
 * Binder client stub: getLatest sends a parcel from obtainData as code 4 and decodes the reply
 * with BoolHashHelpers.readWrapper.
 */
package unnamed;

import android.os.IBinder;

public final class StatusServiceProxy extends BaseProxy implements StatusService {
    @Override
    public final WrappedObject getLatest() {
        return BoolHashHelpers.readWrapper(transactAndRead(obtainData(), 4));
    }

    public StatusServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
