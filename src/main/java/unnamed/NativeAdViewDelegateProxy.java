/*
 * Binder proxy for the native ad view delegate interface. Each method takes a parcel from
 * obtainData, writes its arguments in a fixed order and sends it under its own transaction code.
 * It sends through transactVoid, or through transactWithReply when a result comes back. The remote
 * side must read the same order and map the same codes: 1 set asset view, 2 get asset view, 3 set
 * native ad, 5 set callback, 6 unregister, 7 click-confirming view, 8 change listener, 9 release
 * view.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewDelegateProxy extends BinderProxy implements NativeAdViewDelegate {
    public NativeAdViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 3);
    }

    @Override
    public final void setClickConfirmingView(ObjectWrapper view) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, view);
        transactVoid(parcel, 7);
    }

    @Override
    public final ObjectWrapper getAssetView(String name) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        // The reply parcel becomes an ObjectWrapper through ObjectWrappers.fromReply.
        return ObjectWrappers.fromReply(transactWithReply(parcel, 2));
    }

    @Override
    public final void setAssetView(ObjectWrapper view, String name) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        ParcelHelper.writeInterface(parcel, view);
        transactVoid(parcel, 1);
    }

    @Override
    public final void unregisterNativeAd(ObjectWrapper view) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, view);
        transactVoid(parcel, 6);
    }

    @Override
    public final void setNativeAd(ObjectWrapper nativeAd) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, nativeAd);
        transactVoid(parcel, 3);
    }

    @Override
    public final void setCallback(RemoteCallback callback, int value) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, callback);
        parcel.writeInt(value);
        transactVoid(parcel, 5);
    }

    @Override
    public final void setChangeListener(ChangeListener listener) {
        Parcel parcel = obtainData();
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        ParcelHelper.writeInterface(parcel, listener);
        transactVoid(parcel, 8);
    }

    @Override
    public final void releaseView(ObjectWrapper view) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, view);
        transactVoid(parcel, 9);
    }
}
