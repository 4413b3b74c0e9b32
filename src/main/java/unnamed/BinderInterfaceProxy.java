/*
 * Binder proxy that also implements IInterface. All of its behaviour comes from the base proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderInterfaceProxy extends BaseBinderProxy implements IInterface {
    public BinderInterfaceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
