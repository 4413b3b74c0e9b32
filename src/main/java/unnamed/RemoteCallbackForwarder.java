/*
 * Forwards an error parcel first to a local delegate and then, when a remote listener is present,
 * to that listener twice. The first remote call sends the whole parcel on code 3, and the second
 * sends only its integer code on code 2. A RemoteException from either remote call is logged and
 * does not prevent the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackForwarder implements ErrorForwarder {
    public final ErrorDelegate delegate;
    public final RemoteErrorListener remote;

    public RemoteCallbackForwarder(ErrorDelegate delegate, RemoteErrorListener remote) {
        this.delegate = delegate;
        this.remote = remote;
    }

    @Override
    public final void forward(ErrorParcel error) {
        // The delegate runs before any remote call, so it still receives the error even if the
        // remote side fails.
        this.delegate.handleError(error);

        BaseBinderProxy remote = this.remote;
        if (remote != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                Parcel params = remote.obtainParcel();
                ParcelHelper.writeParcelable(params, error);
                remote.transactParcel(params, 3);
            } catch (RemoteException e) {
                AdLogger.warn("#007 Could not call remote method.", e);
            }
        }

        if (remote != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                int code = error.code;
                Parcel data = remote.obtainParcel();
                data.writeInt(code);
                remote.transactParcel(data, 2);
            } catch (RemoteException e) {
                AdLogger.warn("#007 Could not call remote method.", e);
            }
        }
    }
}
