/*
 * Serves many unrelated callback roles from one class: each instance holds a kind code and two
 * untyped slots, target and holder, which the constructors fill in different shapes. handleEvent,
 * handleFailure and dispatchResult switch on kind and cast the slots for that role. The other
 * methods always assume one fixed shape, such as a SettableResult, an AdViewTracker or an
 * EventEmitter. A caller must build the instance with the constructor whose slot types match the
 * method that will later run, because a mismatch only shows up as a ClassCastException at call
 * time. Instances share state only through the objects placed in their slots, such as a
 * SharedWorker queue or the extractor's reader SparseArray.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzdrr;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWebViewBridge implements WebViewLoadListener, ClientConnectionListener, ConnectionFailureListener,
        OutcomeCallback, RequestSupplier, AsyncSource, PlaybackEventListener, SectionHandler, AdViewSignals,
        ValueConsumer {
    // Selects which of the callback roles below this instance serves.
    public final int kind;
    public Object target;
    public Object holder;

    @Override
    public void handleEvent(final Object o) {
        // Kinds 6, 8, 9, 11 and 15 have handlers here; any other kind returns without touching
        // target or holder.
        switch (kind) {
            case 6:
                ((ValueReceiver) target).onValue(o);
                return;

            // Passes the asset name from target and the received string value; handleFailure case
            // 8 makes the same call with a null value and a null second argument.
            case 8: {
                com.google.android.gms.internal.ads.s2 loader = (com.google.android.gms.internal.ads.s2) holder;
                String asset = (String) target;
                String value = (String) o;
                loader.x.a(loader.w.c(loader.p, loader.v, false, asset, value, loader.g(), loader.E), loader.D);
                return;
            }

            // Starting from ResultFutures.immediateVoid, each future in the list is folded into
            // chain with a FallbackFunction registered for Throwable and a ChainStep for that
            // future, all on the collector's executor; with three futures, the chain is wrapped
            // three times, once per future in list order.
            case 9: {
                List futures = ((com.google.android.gms.internal.ads.v2) o).a;

                SignalCallback callback = (SignalCallback) target;
                SignalCollector collector = (SignalCollector) holder;
                SerialExecutor executor = collector.executor;

                // A null or empty list builds no chain: the callback gets an EmptyResultTask on
                // the same executor instead.
                if (futures == null || futures.isEmpty()) {
                    executor.execute(new EmptyResultTask(callback, 0));
                    return;
                }

                ListenableResult chain = ResultFutures.immediateVoid;

                for (ListenableResult next : (List<ListenableResult>) futures) {
                    chain = com.google.android.gms.internal.ads.m.H(
                            com.google.android.gms.internal.ads.m.u(
                                    chain,
                                    Throwable.class,
                                    new FallbackFunction(callback, 3),
                                    executor
                            ),
                            new ChainStep(collector, 1, callback, next),
                            executor
                    );
                }

                // onDone pairs the collector and callback under tag 11, and the listener attached
                // to chain invokes it once the fully folded chain completes.
                final TaggedHolder onDone = new TaggedHolder(collector, 11, callback);
                chain.addListener(
                        new CallbackListener(chain, 0, onDone),
                        executor
                );
                return;
            }

            // Records a timestamp named by the zzdrr event into the rendering task's request
            // extras, using the shared app clock.
            case 11: {
                Bundle extras = ((RequestParams) ((RenderingTask) holder).params).extras;
                String event = ((zzdrr) target).zza();
                TimingUtil.recordTimestamp(AppServices.clock, extras, event);
                return;
            }

            // Under the worker's monitor, clears pending and puts the queued task from target at
            // the head of the queue; it drains only when state is 1, otherwise the task waits
            // there.
            case 15: {
                SharedWorker worker = (SharedWorker) holder;
                synchronized (worker) {
                    worker.pending = null;
                    ((ArrayDeque<QueuedTask>) worker.queue).addFirst((QueuedTask) target);
                    if (worker.state == 1) {
                        worker.drain();
                    }
                }
                return;
            }

            default:
                return;
        }
    }

    @Override
    public TaggedHolder buildRequest() {
        // Pairs the application with the consent object from holder's provider, using tag 28 and a
        // false flag.
        Application application = (Application) ((ApplicationHolder) target).application;
        com.google.android.gms.internal.consent_sdk.a consent =
                (com.google.android.gms.internal.consent_sdk.a) ((ConsentProvider) holder).get();
        return new TaggedHolder(application, 28, consent, false);
    }

    private final void handleSuccess(Object o) {
    }

    /**
     * holder is the result to complete and target is the extras Bundle; on success the end-of-load
     * timestamp is written only when the recordRenderingTiming flag is true, and the result then
     * completes with null.
     */
    @Override
    public void onLoadResult(String description, int errorCode, String failingUrl, boolean success) {
        SettableResult result = (SettableResult) holder;
        if (success) {
            if (((Boolean) ClientSingletons.instance.flagReader.get(Flags.recordRenderingTiming)).booleanValue()) {
                String d = zzdrr.RENDERING_WEBVIEW_LOAD_HTML_END.zza();
                TimingUtil.recordTimestamp(AppServices.clock, ((Bundle) target), d);
            }
            result.set(null);
            return;
        }
        // A failed load fails the result with the error code, description and failing URL in one
        // message.
        result.setException(new Exception("Ad Web View failed to load. Error code: " + errorCode
                + ", Description: " + description + ", Failing URL: " + failingUrl));
    }

    /**
     * A DeadObjectException from getService fails target instead of propagating to the caller.
     */
    @Override
    public void fetchResult() {
        try {
            ((SettableResult) target).set(
                    (RemoteService) ((ServiceClient) ((ClientHolder) holder).client).getService());
        } catch (DeadObjectException e) {
            ((SettableResult) target).setException(e);
        }
    }

    @Override
    public void handleFailure(Throwable th) {
        // Unlisted kinds fall to the default branch, so such instances must carry a ResultRecord
        // in holder and a ResultListener in target.
        switch (kind) {
            case 6:
                ((FailureCallback) holder).onFailure();
                return;
            case 8: {
                String asset = (String) target;
                com.google.android.gms.internal.ads.s2 loader = (com.google.android.gms.internal.ads.s2) holder;
                loader.x.a(loader.w.c(loader.p, loader.v, false, asset, null, loader.g(), loader.E), null);
                return;
            }
            // Notifies the callback first, then posts a DeferredTask tagged 16 for the collector
            // through m2.f.
            case 9: {
                ((SignalCallback) target).onFailure(th);
                SignalCollector collector = (SignalCollector) holder;
                com.google.android.gms.internal.ads.m2.f.execute(new DeferredTask(collector, 16));
                return;
            }
            // Kind 11 ignores failures, so no timestamp is recorded.
            case 11:
                return;
            // Unlike the success path, the task is not requeued; only pending is cleared.
            case 15: {
                SharedWorker worker = (SharedWorker) holder;
                synchronized (worker) {
                    worker.pending = null;
                }
                return;
            }
            default: {
                ResultRecord record = (ResultRecord) holder;

                // The record is marked failed with the cause before the listener sees it.
                record.setError(th);
                record.setSuccessful(false);
                ((ResultListener) target).onResult(record);
                return;
            }
        }
    }

    private final void onError(Throwable th) {}

    @Override
    public void onNoOp(PlaybackContext context, LoadDetails load, MediaDetails media) {}

    @Override
    public void onConnectionFailed(ConnectionStatus status) {
        // Fails target while holding the client wrapper's lock; the ConnectionStatus is not put
        // into the message.
        synchronized (((ClientWrapper) holder).lock) {
            ((ResultFuture) target).setException(new RuntimeException("Connection failed."));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        ((SettableResult) target).setException(
                new RuntimeException(TextUtil.withPrefix(i, "onConnectionSuspended: ")));
    }

    @Override
    public PendingTask prepareAsync() {
        // Requests info from the AppSetIdClient in target and continues with a ContinuationStep
        // that wraps this instance under tag 22, on InlineExecutors.direct.
        PendingTask task = ((AppSetIdClient) target).requestInfo();
        ContinuationStep step = new ContinuationStep(this, 22);
        return task.continueWith(InlineExecutors.direct, step);
    }

    // Registers a section reader for the PID of every non-zero program number.
    @Override
    public void parseTransportPacket(ByteCursor data) {
        com.google.android.gms.internal.ads.x extractor = (com.google.android.gms.internal.ads.x) holder;
        SparseArray readers = extractor.f;
        // Entries are read only when the first byte is 0 and the second has bit 0x80 set; any
        // other packet leaves readers unchanged.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0) {
            data.skipBytes(6);
            // After skipping 6 header bytes, each 4-byte entry holds a 16-bit program number, 3
            // skipped bits and a 13-bit PID; 14 bytes left gives 3 entries, and the last 2 bytes
            // go unread.
            int count = data.bytesLeft() / 4;
            for (int i = 0; i < count; i++) {
                // The 4-byte BitCursor made by the extractor constructor is reused: each entry
                // overwrites its buffer and rewinds it to position 0.
                BitCursor bits = (BitCursor) target;
                data.readBytes(0, 4, bits.data);
                bits.setPosition(0);
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // A PID that already has a reader keeps it, so repeated PIDs never replace a
                    // reader; each new reader gets its own SharedWorker bound to the extractor and
                    // PID.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionReader(new SharedWorker(extractor, pid)));
                    }
                }
            }
            // Drops any reader stored under key 0 after all entries are read.
            readers.remove(0);
        }
    }

    @Override
    public void dispatchResult(Object status) {
        // Kind 21 hands target and holder to onEvents; any other kind reports onStateChanged with
        // 0 and the snapshot taken from the PlaybackState in target.
        switch (kind) {
            case 21:
                ((AnalyticsCallback) status).onEvents((EventSnapshot) target, (StateEvents) holder);
                return;
            default: {
                StateSnapshot snapshot = (StateSnapshot) ((PlaybackState) target).snapshot;
                StateEvents events = (StateEvents) holder;

                ((StateListener) status).onStateChanged(0, snapshot, events);
                return;
            }
        }
    }

    @Override
    public JSONObject toJson() {
        return ((AdViewTracker) target).getViewJson();
    }

    @Override
    public JSONObject getJsonData() {
        return ((AdViewTracker) target).getAssetJson();
    }

    @Override
    public void dispatchClick() {
        List keys = AdAssetKeys.clickKeys;
        AdViewTracker tracker = (AdViewTracker) target;
        Map views = tracker.getAssetViews();
        // A tracker with no asset view map gets no click.
        if (views == null) {
            return;
        }
        // Clicks once when any of the click keys has a view.
        for (int i = 0; i < keys.size(); i++) {
            if (views.get((String) keys.get(i)) != null) {
                tracker.onClick((ViewGroup) holder);
                return;
            }
        }
    }

    @Override
    public void dispatchTouch(final MotionEvent motionEvent) {
        ((AdViewTracker) target).onTouch(null, motionEvent);
    }

    public boolean isEnabled(int i) {
        EventFlags flags = (EventFlags) target;
        return flags.flags.get(i);
    }

    /**
     * Wraps the target and holder lists built by the two-int constructor and filled through
     * addHandler and addCallback.
     */
    public CombinedSetProvider createSnapshot() {
        return new CombinedSetProvider((List) target, (List) holder);
    }

    /** Add a callback into holder list */
    public void addCallback(ItemProvider cb) {
        ((List<ItemProvider>) holder).add(cb);
    }

    /** Add a handler into target list */
    public void addHandler(ItemProvider hd) {
        ((List<ItemProvider>) target).add(hd);
    }

    /** Dispatch an 'error' message */
    public void dispatchError(String message) {
        // A JSONException while building the payload is logged instead of thrown, so no onError
        // event is emitted in that case.
        try {
            JSONObject payload = new JSONObject()
                    .put("message", message)
                    .put("action", (String) holder);
            ((EventEmitter) target).emit("onError", payload);
        } catch (JSONException e) {
            AdLog.warn("Error occurred while dispatching error event.", e);
        }
    }

    /** Dispatch screen information changes */
    public void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight,
                                   float density, int rotation) {
        try {
            // The float density is stored through JSONObject's double put, so it arrives widened
            // to a double.
            JSONObject payload = new JSONObject()
                    .put("width", width)
                    .put("height", height)
                    .put("maxSizeWidth", maxSizeWidth)
                    .put("maxSizeHeight", maxSizeHeight)
                    .put("density", density)
                    .put("rotation", rotation);
            ((EventEmitter) target).emit("onScreenInfoChanged", payload);
        } catch (JSONException e) {
            AdLog.warn("Error occurred while obtaining screen information.", e);
        }
    }

    /** Dispatch view size change */
    public void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            JSONObject payload = new JSONObject()
                    .put("x", x)
                    .put("y", y)
                    .put("width", width)
                    .put("height", height);
            ((EventEmitter) target).emit("onSizeChanged", payload);
        } catch (JSONException e) {
            AdLog.warn("Error occurred while dispatching size change.", e);
        }
    }

    /** Dispatch state changes */
    public void dispatchStateChanged(String state) {
        try {
            JSONObject payload = new JSONObject()
                    .put("state", state);
            ((EventEmitter) target).emit("onStateChanged", payload);
        } catch (JSONException e) {
            AdLog.warn("Error occurred while dispatching state change.", e);
        }
    }

    public AdWebViewBridge(AdsGraph graph, Context context, String label) {
        // Builds a provider graph: the loader depends on the scoped, switching and time providers,
        // and target and holder both receive those same wrapped instances, so the manager and
        // session factories share them.
        this.kind = 7;
        ConstantProvider appContext = ConstantProvider.create(context);
        CachingProvider executorService = graph.executorServiceProvider;
        CachingProvider clock = graph.clockProvider;
        ScopedFactory scoped = new ScopedFactory(appContext, executorService, clock, 1);
        CachingProvider switching = CachingProvider.wrap(new SwitchingFactory(executorService, 7));
        CachingProvider timeSource = CachingProvider.wrap(SharedFactories.timeFactory);
        CachingProvider baseContext = graph.contextProvider;
        ConstantProvider versionInfo = graph.versionInfo;
        CachingProvider loader = CachingProvider.wrap(
                new LoaderFactory(appContext, baseContext, versionInfo, scoped, switching, timeSource));
        this.target = CachingProvider.wrap(new ManagerFactory(loader, switching, timeSource, 1));
        ConstantProvider labelProvider = ConstantProvider.createNullable(label);
        SignalsFactory signals = graph.signalsFactory;
        CachingProvider config = graph.configProvider;
        CachingProvider requestIds = graph.requestIdProvider;
        this.holder = CachingProvider.wrap(new SessionFactory(labelProvider, loader, appContext, switching,
                timeSource, signals, config, requestIds));
    }

    public AdWebViewBridge(final Context ctx) {
        // target gets a per-instance AppSetIdClient, while holder gets the one client kept in the
        // class-level field, built from the application context.
        this.kind = 23;
        this.target = new AppSetIdClient(ctx, ClientOptions.DEFAULT);
        // Lazily creates the shared app set client.
        com.google.android.gms.internal.appset.b client;
        // Holding the class lock makes the null check and assignment one step, so concurrent
        // constructors create at most one client.
        synchronized (com.google.android.gms.internal.appset.b.class) {
            client = com.google.android.gms.internal.appset.b.g;
            if (client == null) {
                client = new com.google.android.gms.internal.appset.b(ctx.getApplicationContext());
                com.google.android.gms.internal.appset.b.g = client;
            }
        }
        this.holder = client;
    }

    public AdWebViewBridge(PrefsHolder h) {
        this.kind = 17;
        this.holder = h;
    }

    public AdWebViewBridge(final int kind) {
        // target and holder stay null, so only methods that read neither slot can run on such an
        // instance.
        this.kind = kind;
    }

    public AdWebViewBridge(int s, int s2) {
        this.kind = 19;
        // A count of 0 yields Collections.emptyList(), which rejects add, so addHandler and
        // addCallback need a non-zero count for that list.
        this.target = ((s == 0) ? Collections.emptyList() : new ArrayList(s));
        this.holder = ((s2 == 0) ? Collections.emptyList() : new ArrayList(s2));
    }

    /**
     * The first argument goes to holder and the third to target.
     */
    public AdWebViewBridge(Object h, int kind, Object t) {
        this.kind = kind;
        this.target = t;
        this.holder = h;
    }

    public AdWebViewBridge(final com.google.android.gms.internal.ads.x f) {
        this.kind = 0;
        this.holder = f;
        // A 4-byte buffer fits exactly one program entry in parseTransportPacket.
        this.target = new BitCursor(new byte[4], 4, 4, (byte) 0);
    }

    /**
     * Argument order is the reverse of the three-argument constructor: the first argument goes to
     * target and the third to holder; the boolean is not stored.
     */
    public AdWebViewBridge(Object h, int kind, Object t, boolean h1) {
        this.kind = kind;
        this.target = h;
        this.holder = t;
    }

    public AdWebViewBridge(ClickSignalsSource source, ValueReceiver ch, FailureCallback ch2) {
        // target receives values in handleEvent case 6 and holder receives failures in
        // handleFailure case 6.
        this.kind = 6;
        this.target = ch;
        this.holder = ch2;
    }

    public AdWebViewBridge(EventFlags flags, SparseArray<EventSnapshot> sparseArray) {
        this.kind = 20;
        this.target = flags;
        final SparseArray<EventSnapshot> snapshots = new SparseArray<EventSnapshot>(flags.flags.size());
        for (int i = 0; i < flags.flags.size(); ++i) {
            final int key = flags.flagAt(i);
            final EventSnapshot snapshot = sparseArray.get(key);
            // getClass throws NullPointerException when sparseArray lacks a flag key, so every key
            // in flags must have a snapshot.
            snapshot.getClass();
            snapshots.append(key, snapshot);
        }
        this.holder = snapshots;
    }
}
