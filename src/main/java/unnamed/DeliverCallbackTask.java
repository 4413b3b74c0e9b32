/*
 * Runnable that hands one load event to the LoadListener in owner's delegate, with the callback,
 * request and result code it was built with.
 */
package unnamed;

import android.util.Pair;

public final class DeliverCallbackTask implements Runnable {
    public final ForwardingEventListener owner;
    public final Pair pending;
    public final LoadInfo callback;
    public final LoadData request;
    public final int resultCode;

    public DeliverCallbackTask(ForwardingEventListener owner, Pair pending, LoadInfo callback, LoadData request,
            int resultCode) {
        this.owner = owner;
        this.pending = pending;
        this.callback = callback;
        this.request = request;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        LoadListener listener = (LoadListener) owner.delegate.listener;
        Pair pending = this.pending;
        // pending must hold an Integer first and a PeriodId second, or the casts fail when run.
        listener.onLoadEvent((Integer) pending.first, (PeriodId) pending.second, callback, request, resultCode);
    }
}
