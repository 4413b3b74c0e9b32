/*
 * Binder-style callback for info, purchase, consume and query requests, each answering through the
 * given ResultCallback.
 */
package unnamed;

import android.os.IInterface;

public interface IPlayCallback extends IInterface {
    void onInfo(String str, ResultCallback callback);

    void onPurchase(PlayRequest request, ResultCallback callback);

    void onConsume(PlayRequest request, ResultCallback callback);

    void onQuery(PlayRequest request, ResultCallback callback);
}
