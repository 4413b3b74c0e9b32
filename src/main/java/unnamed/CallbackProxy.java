/*
 * Client-side binder proxy whose sendString writes the callback interface and then the string, and
 * transacts them with code 1, so the receiver must read them in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy extends BinderProxyBase implements StringSender {

	public CallbackProxy(IBinder binder, String descriptor, int code) {
		super(binder, descriptor, code);
	}

	@Override
	public final void sendString(StringSendCallback callback, String value) {
		Parcel parcel = this.obtainData();
		ParcelUtils.writeStrongInterface(parcel, callback);
		parcel.writeString(value);
		this.transact(parcel, 1);
	}
}
