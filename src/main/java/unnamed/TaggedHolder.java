/*
 * A multi-purpose holder whose int kind, together with two untyped slots named primary and
 * secondary, lets one class serve many callback interfaces. Each constructor fixes kind and fills
 * the slots, and each method casts the slots to the types it expects. A mismatched constructor and
 * method therefore fails with ClassCastException. The methods fall into a few groups: billing
 * loggers that wrap an event in a log entry stamped with a session message and hand it to a sink;
 * ad-preload telemetry that fills string records and sends them; a WebVTT parser with a CSS-style
 * block reader; binder calls; and result and error dispatch chosen by kind. Some billing loggers
 * replace the session in primary, so later log calls see the change.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import com.melvivo.play.SplashActivity;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.zzaqm;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzfyq;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.play_billing.zzjz;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance is passed to whichever callback API needs it. Only the constructor(int),
 * dispatchResult, onError, createLoader and runJsCall branch on kind. Every other method assumes
 * the slots already hold the types it casts to.
 */
public class TaggedHolder implements
        ResultCallback,
        UrlErrorListener,
        TaskConsumer,
        ReconnectionListener,
        LoaderFactory,
        CompletionListener,
        LoaderSupplier,
        SubtitleParser,
        RequestLoader,
        EngineCallback,
        PageLoadListener,
        ValueListener {

    /**
     * Assigned exactly once by every constructor. It picks the branch in the switch-based methods,
     * and values not listed in a switch fall to its default branch.
     */
    public final int kind;

    /**
     * First slot. Its type depends on the constructor: a session message for billing logging, an
     * EventFactory for telemetry, a ByteParser for subtitles, a request or proxy holder for
     * dispatch. Some billing loggers overwrite it with a rebuilt session.
     */
    public Object primary;

    /**
     * Second slot. It is usually the collaborator that output goes to, such as the log sink, the
     * app label string, the style parser, a callback proxy or a loader factory. fetchWithLoader
     * rewrites it under this object's lock.
     */
    public Object secondary;

    /**
     * Kind 8 leaves both slots null. Kind 23 shares one SharedState between both slots. Every
     * other kind gets the ByteParser and CueStyleParser pair, which parseWebvtt requires.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                return;
            case 23: {
                // primary and the runnable in secondary refer to the same SharedState, so state
                // changed through one is seen by the other.
                SharedState state = (SharedState) (primary = new SharedState());
                secondary = new TaggedRunnable(state, 18);
                return;
            }
            default:
                primary = new ByteParser();
                secondary = new CueStyleParser();
                return;
        }
    }

    private final void ignoreError(Throwable e) {}

    /**
     * Builds a fresh log entry, stamps it with the current session from primary, attaches the
     * event and hands the entry to the sink in secondary. Any throwable from building or logging
     * is caught and reported under the BillingLogger tag, so logging never fails the caller.
     */
    public void logBillingEvent(com.google.android.gms.internal.play_billing.i0 event) {
        try {
            BillingLogSink sink = (BillingLogSink) secondary;
            LogEntryBuilder builder = com.google.android.gms.internal.play_billing.f0.s();
            builder.setSession((com.google.android.gms.internal.play_billing.a0) primary);
            // copyOnWrite is called before every direct write into builder.instance, and each
            // logger here keeps that order.
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.f0.q(
                    (com.google.android.gms.internal.play_billing.f0) builder.instance, event);
            sink.log((com.google.android.gms.internal.play_billing.f0) builder.build());
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * A null event returns before any builder is created. Otherwise it works like logBillingEvent
     * but fills the entry's other event field.
     */
    public void logBillingEventIfPresent(com.google.android.gms.internal.play_billing.j0 event) {
        if (event == null) {
            return;
        }
        try {
            LogEntryBuilder builder = com.google.android.gms.internal.play_billing.f0.s();
            builder.setSession((com.google.android.gms.internal.play_billing.a0) primary);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.f0.r(
                    (com.google.android.gms.internal.play_billing.f0) builder.instance, event);
            ((BillingLogSink) secondary).log(
                    (com.google.android.gms.internal.play_billing.f0) builder.build());
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * The url, status, message and flag arguments are not used. The bridge receives only
     * messageType htmlLoaded plus the id from the params map in secondary. If the map has no id
     * key, a null id is sent.
     */
    @Override
    public void onHtmlLoaded(String url, int status, String message, boolean flag) {
        HtmlBridge bridge = (HtmlBridge) this.primary;
        Map params = (Map) this.secondary;
        HashMap map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) params.get("id"));
        bridge.messenger.send(map);
    }

    /**
     * Unlike the primary-based loggers, this one stamps the entry with the session passed in. The
     * delay and flag variants use it to log with a session copy that carries a different
     * timestamp, without changing primary. A null event logs nothing.
     */
    public void logEventWithSession(com.google.android.gms.internal.play_billing.v event,
            com.google.android.gms.internal.play_billing.a0 session) {
        if (event == null) {
            return;
        }
        try {
            LogEntryBuilder builder = com.google.android.gms.internal.play_billing.f0.s();
            builder.setSession(session);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.f0.t(
                    (com.google.android.gms.internal.play_billing.f0) builder.instance, event);
            com.google.android.gms.internal.play_billing.f0 entry =
                    (com.google.android.gms.internal.play_billing.f0) builder.build();
            ((BillingLogSink) this.secondary).log(entry);
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * Sends one start_preload record that carries a count key for each format in the map. For
     * example, counts {BANNER=2, INTERSTITIAL=1} produce banner_count=2 and interstitial_count=1.
     * The protocol version is fixed at 1. A null count value fails on intValue.
     */
    public void logPreloadCounts(EnumMap counts, long timestamp) {
        TaggedRecord record = ((EventFactory) primary).newEvent();
        record.put("action", "start_preload");
        record.put("sp_ts", Long.toString(timestamp));
        record.put("app", (String) secondary);
        record.put("pv", "1");
        for (AdFormat format : (Set<AdFormat>) counts.keySet()) {
            // Locale.ENGLISH keeps lowercasing independent of the device locale, so format keys
            // stay ASCII in locales such as Turkish.
            String formatName = String.valueOf(format.name().toLowerCase(Locale.ENGLISH));
            String count = Integer.toString(((Integer) counts.get(format)).intValue());
            record.put(formatName.concat("_count"), count);
        }
        record.send();
    }

    /**
     * Per-slot form of the start_preload record. It names one ad unit and its max_ads, and it
     * takes the version from the caller instead of the fixed 1 that logPreloadCounts uses.
     */
    public void logPreloadStart(int maxAds, long timestamp, AdSlot slot, String version) {
        TaggedRecord record = ((EventFactory) primary).newEvent();
        record.put("action", "start_preload");
        record.put("sp_ts", Long.toString(timestamp));
        record.put("app", (String) secondary);
        record.put("ad_format", slot.formatName());
        record.put("ad_unit_id", slot.adUnitId);
        record.put("pid", slot.placementId);
        record.put("max_ads", Integer.toString(maxAds));
        record.put("pv", version);
        record.send();
    }

    /**
     * Same flow as logEventWithSession, with the event stored in a different field of the entry. A
     * null event logs nothing.
     */
    public void logSecondaryEventWithSession(com.google.android.gms.internal.play_billing.w event,
            com.google.android.gms.internal.play_billing.a0 session) {
        if (event == null) {
            return;
        }
        try {
            LogEntryBuilder builder = com.google.android.gms.internal.play_billing.f0.s();
            builder.setSession(session);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.f0.u(
                    (com.google.android.gms.internal.play_billing.f0) builder.instance, event);
            ((BillingLogSink) secondary).log(
                    (com.google.android.gms.internal.play_billing.f0) builder.build());
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * The caller supplies both the action and the key its timestamp is stored under. Optional
     * fields are left out: a null slot drops the ad unit fields, a null queryId drops gqi, and
     * negative maxAds or cacheSize drop those counts. For example, maxAds -1 and cacheSize 3 yield
     * only cache_size=3.
     */
    public void logAdEvent(String action, String timestampKey, long timestamp, int maxAds, int cacheSize,
            String queryId, AdSlot slot, String version) {
        TaggedRecord record = ((EventFactory) primary).newEvent();
        record.put(timestampKey, Long.toString(timestamp));
        record.put("app", (String) secondary);
        if (slot != null) {
            record.put("ad_unit_id", slot.adUnitId);
            record.put("ad_format", slot.formatName());
            record.put("pid", slot.placementId);
        }
        record.put("action", action);
        if (queryId != null) {
            record.put("gqi", queryId);
        }
        if (maxAds >= 0) {
            record.put("max_ads", Integer.toString(maxAds));
        }
        if (cacheSize >= 0) {
            record.put("cache_size", Integer.toString(cacheSize));
        }
        record.put("pv", version);
        record.send();
    }

    /**
     * Every field is written unconditionally, so format must not be null. The timestamp goes under
     * pat, the pool size under pas, and the version is fixed at 2.
     */
    public void logAdCacheState(String action, long timestamp, String placementId, String adUnitId,
            AdFormat format, int maxAds, int cacheSize, int poolSize) {
        TaggedRecord record = ((EventFactory) primary).newEvent();
        record.put("action", action);
        record.put("pat", Long.toString(timestamp));
        record.put("app", (String) secondary);
        record.put("ad_format", format.name().toLowerCase(Locale.ENGLISH));
        record.put("max_ads", Integer.toString(maxAds));
        record.put("cache_size", Integer.toString(cacheSize));
        record.put("pas", Integer.toString(poolSize));
        record.put("pv", "2");
        record.put("ad_unit_id", adUnitId);
        record.put("pid", placementId);
        record.send();
    }

    /**
     * Success path paired with onError, where each kind reads the same slots. Kinds 11, 14, 16 and
     * 18 have their own branches, and every other kind posts a preload task onto its component's
     * poster.
     */
    @Override
    public void dispatchResult(Object result) {
        switch (this.kind) {
            case 11: {
                SessionTracker tracker = (SessionTracker) this.secondary;
                AdResponse response = (AdResponse) result;
                // The tracker action runs on the m2.f executor before the response is forwarded,
                // and onError does the same for failures.
                com.google.android.gms.internal.ads.m2.f.execute(new TaggedAction(tracker, 16));
                ((ResultForwarder) this.primary).onResult(response);
                return;
            }
            case 14:
                ((ScriptEngine) result).addHandler((String) this.primary, (ScriptHandler) this.secondary);
                return;
            case 16: {
                String value = (String) result;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BaseProxy proxy = (ClientCallbackProxy) this.secondary;
                    ClientInfo info = (ClientInfo) this.primary;
                    // Sends the result string followed by the client info as one-way transaction
                    // 1. onError uses transaction 2 on the same proxy. A RemoteException is
                    // logged, not thrown.
                    Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(value);
                    ParcelWriter.writeParcelable(parcel, info);
                    proxy.transactOneWay(parcel, 1);
                } catch (RemoteException e) {
                    AdLog.logError("Service can't call client", e);
                }
                return;
            }
            case 18: {
                TaggedState state = (TaggedState) this.secondary;
                RequestResult requestResult = (RequestResult) result;
                // The queue is updated under the state's monitor so that completing the request
                // and picking the next one happen atomically. At most one further request is
                // dispatched per completion.
                synchronized (state) {
                    ((PendingRequests) state.queue).complete(requestResult,
                            (com.google.android.gms.internal.ads.l3) this.primary);
                    com.google.android.gms.internal.ads.l3 next = ((PendingRequests) state.queue).next();
                    if (next != null) {
                        state.dispatch(next);
                    }
                }
                return;
            }
            default: {
                Poster poster = ((ThreadContext) ((AdComponent) this.secondary).threadContext).poster;
                PreloadTask task = (PreloadTask) this.primary;
                // The task is not run here but handed to the poster wrapped with tag 17. onError
                // uses a record with tag 16 instead.
                poster.post(new TaggedRunnable(task, 17));
                return;
            }
        }
    }

    /**
     * Sends a request to the cloud messaging service with a hand-built binder transaction. The
     * callback wraps the client and the pending task. Any throwable, checked or not, leaves
     * through rethrowUnchecked, so accept needs no throws clause.
     */
    @Override
    public void accept(Object service, Object pendingTask) {
        try {
            MessagingClient client = (MessagingClient) this.primary;
            PendingTask task = (PendingTask) pendingTask;
            ServiceClient serviceClient = (CloudMessagingClient) service;
            MessagingCallback callback = new MessagingCallback(client, task);
            Context context = client.context;
            int versionCode = 0;
            try {
                // If the package cannot be found, the version code stays 0 and the request still
                // goes out.
                versionCode = PackageInfoSource.get(context).getPackageInfo(0, context.getPackageName()).versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            MessagingRequest request = (MessagingRequest) this.secondary;
            // The request in secondary is mutated in place, so a reused holder resends the last
            // version code it wrote.
            request.versionCode = versionCode;
            MessagingServiceProxy proxy = (MessagingServiceProxy) serviceClient.getService();
            ConnectionOptions options = new ConnectionOptions(-1, -1, 0, true);
            Parcelable.Creator<RequestConfig> creator = RequestConfig.CREATOR;
            RequestConfig baseConfig = new RequestConfig(options, false);
            baseConfig.flag = false;
            boolean flag = baseConfig.flag;
            // The sent config keeps the options of baseConfig but is built with true as its second
            // argument, and its flag is copied from baseConfig, which is false.
            RequestConfig config = new RequestConfig(baseConfig.options, true);
            config.flag = flag;
            // Hand-written binder call: callback, request and config are sent as transaction 1.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            int parcelVersion = ParcelSupport.version;
            parcel.writeStrongBinder(callback);
            // In AIDL-style parcels, a 1 before writeToParcel marks a non-null parcelable, so the
            // service reads request and config in this order.
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            config.writeToParcel(parcel, 0);
            Parcel reply = Parcel.obtain();
            try {
                proxy.remote.transact(1, parcel, reply, 0);
                // readException rethrows any exception the service wrote into the reply, and the
                // finally block recycles both parcels on every path.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Logs with the session currently stored in primary. The code, delay and flag variants call
     * this after rebuilding that session.
     */
    public void logEventDefault(com.google.android.gms.internal.play_billing.v event) {
        try {
            this.logEventWithSession(event,
                    (com.google.android.gms.internal.play_billing.a0) primary);
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * Completes the pending result with null instead of an exception, so waiters see a missing
     * value after a failed URL load. The URL text comes from primary.
     */
    @Override
    public void onErrorResponse(zzaqm error) {
        String s = error.toString();
        AdLog.logWarning("Failed to load URL: " + ((String) this.primary) + "\n" + s);
        ((SettableResult) this.secondary).complete(null);
    }

    /**
     * Runs the source as a tagged callable on the background executor in secondary. Completion is
     * then reported to the listener through a RequestCallback that runs on the same executor.
     */
    public void submitRequest(RequestListener listener) {
        RequestSource source = (RequestSource) this.primary;
        TaggedCallable task = new TaggedCallable(source, 8);
        BackgroundExecutor executor = (BackgroundExecutor) this.secondary;
        FutureResult future = executor.submit(task);
        RequestCallback callback = new RequestCallback(this, listener);
        future.addListener(new FutureCallbackRunner(future, 0, callback), executor);
    }

    /**
     * Synchronized with getLoader. The loader is stored in secondary even when it is null, so
     * fetchDefault clears it. With a loader and a cached request in request.first, the response
     * comes from the loader's cache; in every other case the AdRequestLoader in primary does the
     * load.
     */
    public synchronized FutureResult fetchWithLoader(TaggedRecord request, TaggedRunnable task, ResponseLoader loader) {
        this.secondary = loader;
        if (loader != null) {
            CachedRequest cached = (CachedRequest) request.first;
            if (cached != null) {
                ResponseCache cache = loader.getCache();
                return cache.load(cache.lookup(com.google.android.gms.internal.ads.m.z(cached)));
            }
        }
        return ((AdRequestLoader) this.primary).load(request, task, loader);
    }

    @Override
    public void onReconnectionFinished(BillingOutcome outcome) {
        // First completes the completer in primary with the outcome and logs any exception it
        // throws. Listener notification then still runs.
        com.google.android.gms.internal.play_billing.a.h("BillingClient",
                "Reconnection finished with result: " + outcome.responseCode);
        try {
            ((com.google.android.gms.internal.play_billing.l0) primary).a(outcome);
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.a.j("BillingClient", "Exception setting completer.", e);
        }
        BillingClientCore client = (BillingClientCore) this.secondary;
        if (client.listener != null) {
            ResultRunnable notifier = new ResultRunnable(this, 17, outcome);
            // Runs the notifier immediately on the main thread and otherwise posts it to the UI
            // handler, so the listener is always called on the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifier.run();
            } else {
                client.uiHandler.post(notifier);
            }
        }
    }

    /**
     * The outcome is not used. Removal takes the registry lock that guards its pending collection,
     * so the task is dropped regardless of how it finished.
     */
    @Override
    public void onRemoved(TaskOutcome outcome) {
        TaskRegistry registry = (TaskRegistry) this.primary;
        PendingTask task = (PendingTask) this.secondary;
        synchronized (registry.lock) {
            registry.pending.remove(task);
            return;
        }
    }

    @Override
    public Object getLoader() {
        ResponseLoader loader;
        // Reads under the same monitor as fetchWithLoader, so it sees the loader from the latest
        // completed fetch, or null after fetchDefault.
        synchronized (this) {
            loader = (ResponseLoader) this.secondary;
        }
        return loader;
    }

    /**
     * Rebuilds the session with the given code and stores it back into primary before logging. The
     * code therefore also stamps every later entry from this holder, not just this event.
     */
    public void logEventWithCode(com.google.android.gms.internal.play_billing.v event, int code) {
        try {
            MessageBuilder builder = (SessionBuilder) ((com.google.android.gms.internal.play_billing.a0) primary).l();
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.a0.D(
                    (com.google.android.gms.internal.play_billing.a0) builder.instance, code);
            primary = (com.google.android.gms.internal.play_billing.a0) builder.build();
            logEventDefault(event);
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * The device counts as a test device on an emulator or when its hashed id appears in the debug
     * settings' test list. The request then runs with those options and may throw zzg.
     */
    public TaggedState createConsentRequest(SplashActivity activity, ConsentParameters parameters) throws zzg {
        Application application = (Application) this.primary;
        DebugSettings settings = new DebugSettings(application, 6);
        boolean testDevice = Platform.isEmulator()
                || ((ArrayList) settings.testDeviceIds).contains(DeviceIds.hashedId((Context) settings.context));
        ConsentOptions options = new ConsentOptions(testDevice, settings);
        return ConsentRequest.execute(new ConsentRequest(this, activity, options, parameters));
    }

    /**
     * Needs the ByteParser and CueStyleParser slots from the int constructor. Data flows as
     * follows: the header is checked, then each blank-line-separated block is classified, style
     * blocks add to definedStyles, and cue blocks are parsed against the styles seen so far. The
     * cue list is delivered only when input ends.
     */
    @Override
    public void parseWebvtt(byte[] data, int offset, int length, CueOutput output) {
        ByteParser parser = (ByteParser) this.primary;
        // Setting the limit to offset + length keeps every read inside the caller's slice.
        parser.reset(offset + length, data);
        parser.setPosition(offset);
        ArrayList definedStyles = new ArrayList<>();
        String token;
        try {
            int start = parser.position;
            Charset charset = StandardCharsets.UTF_8;
            String header = parser.readLine(charset);
            token = null;
            if (header == null || !header.startsWith("WEBVTT")) {
                // Rewinds to the header's start so the error message quotes the offending first
                // line. The resulting zzaz is rethrown as IllegalArgumentException.
                parser.setPosition(start);
                throw zzaz.zza("Expected WEBVTT. Got ".concat(String.valueOf(parser.readLine(charset))), null);
            }
        } catch (zzaz e) {
            throw new IllegalArgumentException(e);
        }
        // Skip the rest of the header block.
        while (!TextUtils.isEmpty(parser.readLine(StandardCharsets.UTF_8))) {}
        ArrayList cues = new ArrayList<>();
        while (true) {
            // Block types: 0 end of input, 1 comment, 2 style block, 3 cue.
            int blockType = -1;
            int blockStart = 0;
            // Each path sets blockType, so the loop reads exactly one line. blockStart remembers
            // where that line began.
            while (blockType == -1) {
                blockStart = parser.position;
                String line = parser.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                blockType = 3;
            }
            // Rewinds to the block's first line so each handler below reads the block from its
            // start, including the STYLE or NOTE line.
            parser.setPosition(blockStart);
            if (blockType == 0) {
                // End of input is the only point where collected cues are delivered.
                Subtitles.deliver(new CueSubtitle(cues), output);
                return;
            }
            if (blockType == 1) {
                while (!TextUtils.isEmpty(parser.readLine(StandardCharsets.UTF_8))) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks are accepted only before the first cue. A later one goes to
                // ContinuationErrors.fail, and the method returns without delivering cues.
                if (!cues.isEmpty()) {
                    ContinuationErrors.fail("A style block was found after the first cue.");
                    return;
                }
                // Consumes the STYLE line, then skips to the blank line that ends the block. The
                // style parser's input is reset to the same bytes, limited to that end and
                // positioned at the first rule.
                parser.readLine(StandardCharsets.UTF_8);
                CueStyleParser styleParser = (CueStyleParser) this.secondary;
                StringBuilder builder = styleParser.builder;
                builder.setLength(0);
                int styleStart = parser.position;
                while (!TextUtils.isEmpty(parser.readLine(StandardCharsets.UTF_8))) {}
                ByteParser input = styleParser.input;
                byte[] styleData = parser.data;
                input.reset(parser.position, styleData);
                input.setPosition(styleStart);
                ArrayList styles = new ArrayList<>();
                while (true) {
                    CueStyleParser.skipWhitespace(input);
                    String selector;
                    // A rule must begin with ::cue. Fewer than five bytes left, or any other text,
                    // leaves selector null and ends rule parsing for this block.
                    if (input.bytesLeft() >= 5 && "::cue".equals(input.readString(5, StandardCharsets.UTF_8))) {
                        int selectorStart = input.position;
                        String next = CueStyleParser.nextToken(input, builder);
                        if (next != null) {
                            if ("{".equals(next)) {
                                // With "::cue {" the selector is empty. Position is restored
                                // before the brace so the check below reads the "{" again.
                                input.setPosition(selectorStart);
                                selector = "";
                            } else {
                                if ("(".equals(next)) {
                                    int position = input.position;
                                    int limit = input.limit;
                                    byte[] bytes;
                                    int nextPosition;
                                    // Scan up to and including the closing parenthesis.
                                    for (int found = 0; position < limit && found == 0;
                                            found = (char) bytes[position] == ')' ? 1 : 0, position = nextPosition) {
                                        bytes = input.data;
                                        nextPosition = position + 1;
                                    }
                                    position--;
                                    selector = input.readString(position - input.position, StandardCharsets.UTF_8).trim();
                                } else {
                                    selector = null;
                                }
                                // The selector is kept only when the next token is ")".
                                if (!")".equals(CueStyleParser.nextToken(input, builder))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    } else {
                        selector = null;
                    }
                    // A rule needs a selector followed by "{". Otherwise the loop ends and any
                    // remaining rules in this style block are ignored.
                    if (selector == null || !"{".equals(CueStyleParser.nextToken(input, builder))) {
                        break;
                    }
                    // The int properties start at -1 as not set, and booleans start false until a
                    // declaration sets them.
                    CueStyle style = new CueStyle();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.EMPTY_SET;
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    int blockEnded;
                    if ("".equals(selector)) {
                        blockEnded = 0;
                    } else {
                        // 91 is the code point of '['. A bracketed voice part such as [voice="x"]
                        // is matched by voicePattern and then cut off before tag, id and classes
                        // are split.
                        int voiceStart = selector.indexOf(91);
                        if (voiceStart != -1) {
                            Matcher matcher = CueStyleParser.voicePattern.matcher(selector.substring(voiceStart));
                            if (matcher.matches()) {
                                String voice = matcher.group(1);
                                voice.getClass();
                                style.targetVoice = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        String deviceDescription = DeviceInfo.description;
                        // Example: "span#intro.red.big" splits into ["span#intro", "red", "big"].
                        // '#' (code point 35) gives tag span and id intro, and the remaining parts
                        // become classes {red, big}. The -1 limit keeps trailing empty parts.
                        String[] parts = selector.split("\\.", -1);
                        String tagAndId = parts[0];
                        int idStart = tagAndId.indexOf(35);
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart);
                            idStart++;
                            style.targetId = tagAndId.substring(idStart);
                        } else {
                            style.targetTag = tagAndId;
                        }
                        int partCount = parts.length;
                        if (partCount > 1) {
                            String[] classes = Arrays.copyOfRange(parts, 1, partCount);
                            style.targetClasses = new HashSet<>(Arrays.asList(classes));
                        }
                        blockEnded = 0;
                        token = null;
                    }
                    // Reads declarations until a "}" or end of input. Each pass peeks one token
                    // and rewinds if it is not the block end.
                    while (blockEnded == 0) {
                        int tokenStart = input.position;
                        token = CueStyleParser.nextToken(input, builder);
                        if (token != null && !"}".equals(token)) {
                            blockEnded = 0;
                        } else {
                            blockEnded = 1;
                        }
                        if (blockEnded == 0) {
                            input.setPosition(tokenStart);
                            CueStyleParser.skipWhitespace(input);
                            String property = CueStyleParser.readIdentifier(input, builder);
                            // Only "identifier :" forms a declaration. Anything else is skipped,
                            // and the outer loop reads the next token.
                            if (!"".equals(property) && ":".equals(CueStyleParser.nextToken(input, builder))) {
                                CueStyleParser.skipWhitespace(input);
                                StringBuilder valueBuilder = new StringBuilder();
                                int valueEnded = 0;
                                // Concatenates tokens into the value until ";" or "}", which is
                                // pushed back. End of input first gives a null value, and the
                                // declaration is dropped.
                                while (true) {
                                    String value;
                                    if (valueEnded == 0) {
                                        int valueStart = input.position;
                                        String part = CueStyleParser.nextToken(input, builder);
                                        if (part != null) {
                                            if (!"}".equals(part) && !";".equals(part)) {
                                                valueBuilder.append(part);
                                                continue;
                                            }
                                            input.setPosition(valueStart);
                                            valueEnded = 1;
                                            continue;
                                        }
                                        value = null;
                                    } else {
                                        value = valueBuilder.toString();
                                    }
                                    // Empty values are ignored. A ";" terminator is consumed, a
                                    // "}" is pushed back for the outer loop, and any other token
                                    // discards the declaration without applying it.
                                    if (value != null && !"".equals(value)) {
                                        int end = input.position;
                                        String terminator = CueStyleParser.nextToken(input, builder);
                                        if (!";".equals(terminator)) {
                                            if (!"}".equals(terminator)) {
                                                break;
                                            }
                                            input.setPosition(end);
                                        }
                                        if ("color".equals(property)) {
                                            style.fontColor = ColorParser.parseCssColor(value, true);
                                            style.hasFontColor = true;
                                            break;
                                        }
                                        if ("background-color".equals(property)) {
                                            style.backgroundColor = ColorParser.parseCssColor(value, true);
                                            style.hasBackgroundColor = true;
                                            break;
                                        }
                                        if ("ruby-position".equals(property)) {
                                            // ruby-position maps over to 1 and under to 2. Other
                                            // values leave -1.
                                            if ("over".equals(value)) {
                                                style.rubyPosition = 1;
                                                break;
                                            }
                                            if ("under".equals(value)) {
                                                style.rubyPosition = 2;
                                            }
                                            break;
                                        }
                                        if ("text-combine-upright".equals(property)) {
                                            // text-combine-upright is true for "all" or any value
                                            // starting with "digits", and false otherwise.
                                            style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                            break;
                                        }
                                        if ("text-decoration".equals(property)) {
                                            if ("underline".equals(value)) {
                                                style.underline = 1;
                                            }
                                            break;
                                        }
                                        if ("font-family".equals(property)) {
                                            style.fontFamily = TextCase.lower(value);
                                            break;
                                        }
                                        if ("font-weight".equals(property)) {
                                            if ("bold".equals(value)) {
                                                style.bold = 1;
                                            }
                                            break;
                                        }
                                        if ("font-style".equals(property)) {
                                            if ("italic".equals(value)) {
                                                style.italic = 1;
                                            }
                                            break;
                                        }
                                        if ("font-size".equals(property)) {
                                            // The size and unit come from fontSizePattern groups 1
                                            // and 2 on the lowercased value, so "12PX" is handled
                                            // like "12px".
                                            Matcher matcher = CueStyleParser.fontSizePattern.matcher(TextCase.lower(value));
                                            if (!matcher.matches()) {
                                                Platform.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                break;
                                            }
                                            String unit = matcher.group(2);
                                            unit.getClass();
                                            int hashCode = unit.hashCode();
                                            String size;
                                            // 37, 3240 and 3592 are the String.hashCode values of
                                            // "%", "em" and "px", and equals() confirms each
                                            // match. Example: "12px" gives unit px, fontSizeUnit 1
                                            // and fontSize 12.0.
                                            if (hashCode != 37) {
                                                if (hashCode != 3240) {
                                                    if (hashCode == 3592 && unit.equals("px")) {
                                                        style.fontSizeUnit = 1;
                                                        size = matcher.group(1);
                                                        size.getClass();
                                                        style.fontSize = Float.parseFloat(size);
                                                        break;
                                                    }
                                                } else if (unit.equals("em")) {
                                                    style.fontSizeUnit = 2;
                                                    size = matcher.group(1);
                                                    size.getClass();
                                                    style.fontSize = Float.parseFloat(size);
                                                    break;
                                                }
                                            } else if (unit.equals("%")) {
                                                style.fontSizeUnit = 3;
                                                size = matcher.group(1);
                                                size.getClass();
                                                style.fontSize = Float.parseFloat(size);
                                                break;
                                            }
                                            Checks.fail();
                                            return;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // A style is kept only when its block closed with "}". A block cut off by end
                    // of input is dropped.
                    if ("}".equals(token)) {
                        styles.add(style);
                    }
                    token = null;
                }
                // Styles become visible to cues that come after this block, because parseCue
                // receives this list.
                definedStyles.addAll(styles);
            } else {
                Pattern cueHeader = CueParser.cueHeaderPattern;
                Charset charset = StandardCharsets.UTF_8;
                String firstLine = parser.readLine(charset);
                CueInfo cue;
                // The block's first line is either the timing line itself or an identifier
                // followed by the timing line on the next line. Otherwise no cue is added, and the
                // next loop pass classifies whatever line follows.
                if (firstLine != null) {
                    Pattern pattern = CueParser.cueHeaderPattern;
                    Matcher matcher = pattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, parser, definedStyles);
                    } else {
                        // The first line may be a cue identifier followed by the timing line.
                        String secondLine = parser.readLine(charset);
                        if (secondLine != null) {
                            Matcher timingMatcher = pattern.matcher(secondLine);
                            if (timingMatcher.matches()) {
                                // The identifier is trimmed before parseCue uses it. Cues in the
                                // first form get a null identifier.
                                cue = CueParser.parseCue(firstLine.trim(), timingMatcher, parser, definedStyles);
                            } else {
                                cue = null;
                            }
                        } else {
                            cue = null;
                        }
                    }
                } else {
                    cue = null;
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
            token = null;
        }
    }

    /**
     * The code change is stored back into primary and persists. The timestamp override applies
     * only to the local session copy, so later entries keep the old timestamp. A value of 0 means
     * no override.
     */
    public void logEventWithCodeAndDelay(com.google.android.gms.internal.play_billing.v event, int code, long defaultDelay) {
        try {
            MessageBuilder builder = (SessionBuilder) ((com.google.android.gms.internal.play_billing.a0) primary).l();
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.a0.D(
                    (com.google.android.gms.internal.play_billing.a0) builder.instance, code);
            com.google.android.gms.internal.play_billing.a0 session =
                    (com.google.android.gms.internal.play_billing.a0) builder.build();
            primary = session;
            if (defaultDelay != 0L) {
                SessionBuilder delayed = (SessionBuilder) session.l();
                delayed.setTimestamp(defaultDelay);
                session = (com.google.android.gms.internal.play_billing.a0) delayed.build();
            }
            logEventWithSession(event, session);
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * Failure path paired with dispatchResult. Kind 14 ignores errors, and other unlisted kinds
     * post a tag-16 record that carries the error to the preload poster.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 11: {
                SessionTracker tracker = (SessionTracker) this.secondary;
                com.google.android.gms.internal.ads.m2.f.execute(new TaggedAction(tracker, 16));
                ((ResultForwarder) this.primary).onFailure(error);
                return;
            }
            case 14:
                break;
            case 16:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BaseProxy proxy = (ClientCallbackProxy) this.secondary;
                    ErrorInfo info = ErrorMapper.fromThrowable(error);
                    // Prefers the throwable's own message and falls back to the mapped message
                    // when it is blank. The mapped code is always sent.
                    String message = TextChecks.isBlank(error.getMessage()) ? info.message : error.getMessage();
                    ErrorParcel errorParcel = new ErrorParcel(message, info.code);
                    Parcel parcel = proxy.obtainParcel();
                    ParcelWriter.writeParcelable(parcel, errorParcel);
                    proxy.transactOneWay(parcel, 2);
                    break;
                } catch (RemoteException e) {
                    AdLog.logError("Service can't call client", e);
                    break;
                }
            case 18: {
                TaggedState state = (TaggedState) this.secondary;
                synchronized (state) {
                    PendingRequests queue = (PendingRequests) state.queue;
                    com.google.android.gms.internal.ads.l3 request = (com.google.android.gms.internal.ads.l3) this.primary;
                    // The failed request leaves the queue under the state's monitor. If its v0 is
                    // set, every remaining queued request is dispatched in turn; otherwise only
                    // the next one is.
                    queue.fail(request);
                    com.google.android.gms.internal.ads.l3 next = ((PendingRequests) state.queue).next();
                    if (request.v0) {
                        for (; next != null; next = ((PendingRequests) state.queue).next()) {
                            state.dispatch(next);
                        }
                    } else if (next != null) {
                        state.dispatch(next);
                    }
                }
                return;
            }
            default: {
                Poster poster = ((ThreadContext) ((AdComponent) this.secondary).threadContext).poster;
                PreloadTask task = (PreloadTask) this.primary;
                poster.post(new TaggedRecord(task, 16, error));
                return;
            }
        }
    }

    @Override
    public FutureResult fetchDefault(TaggedRecord request, TaggedRunnable task) {
        return this.fetchWithLoader(request, task, null);
    }

    /**
     * Rebuilds a copy of the event whose nested v() message carries the flag. primary is left
     * unchanged. A nonzero timestamp replaces the timestamp only on the session copy used for this
     * entry. A failure in either stage is logged once and ends the call.
     */
    public void logEventWithFlag(com.google.android.gms.internal.play_billing.v event, long timestamp, boolean flag) {
        com.google.android.gms.internal.play_billing.v updated;
        Throwable t;
        try {
            MessageBuilder builder = (EventBuilder) event.l();
            MessageBuilder flagBuilder = (FlagBuilder) event.v().l();
            flagBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.e0.r(
                    (com.google.android.gms.internal.play_billing.e0) flagBuilder.instance, flag);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.v.q(
                    (com.google.android.gms.internal.play_billing.v) builder.instance,
                    (com.google.android.gms.internal.play_billing.e0) flagBuilder.build());
            updated = (com.google.android.gms.internal.play_billing.v) builder.build();
        } catch (Throwable e) {
            t = e;
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", t);
            return;
        }
        com.google.android.gms.internal.play_billing.a0 session = (com.google.android.gms.internal.play_billing.a0) this.primary;
        try {
            if (timestamp != 0L) {
                SessionBuilder sessionBuilder = (SessionBuilder) session.l();
                sessionBuilder.setTimestamp(timestamp);
                session = (com.google.android.gms.internal.play_billing.a0) sessionBuilder.build();
            }
            logEventWithSession(updated, session);
            return;
        } catch (Throwable e) {
            t = e;
        }
        com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", t);
    }

    /**
     * Combines the other variants: the code is persisted into primary, the flag goes into a copy
     * of the event, and the timestamp applies only to this entry. If the first stage fails,
     * primary keeps whatever it held before.
     */
    public void logEventWithCodeDelayAndFlag(com.google.android.gms.internal.play_billing.v event, int code,
            long timestamp, boolean flag) {
        com.google.android.gms.internal.play_billing.v updated;
        Throwable t;
        try {
            MessageBuilder sessionBuilder = (SessionBuilder) ((com.google.android.gms.internal.play_billing.a0) this.primary).l();
            sessionBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.a0.D(
                    (com.google.android.gms.internal.play_billing.a0) sessionBuilder.instance, code);
            this.primary = (com.google.android.gms.internal.play_billing.a0) sessionBuilder.build();
            MessageBuilder builder = (EventBuilder) event.l();
            MessageBuilder flagBuilder = (FlagBuilder) event.v().l();
            flagBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.e0.r(
                    (com.google.android.gms.internal.play_billing.e0) flagBuilder.instance, flag);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.v.q(
                    (com.google.android.gms.internal.play_billing.v) builder.instance,
                    (com.google.android.gms.internal.play_billing.e0) flagBuilder.build());
            updated = (com.google.android.gms.internal.play_billing.v) builder.build();
        } catch (Throwable e) {
            t = e;
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", t);
            return;
        }
        com.google.android.gms.internal.play_billing.a0 session = (com.google.android.gms.internal.play_billing.a0) this.primary;
        try {
            if (timestamp != 0L) {
                SessionBuilder delayed = (SessionBuilder) session.l();
                delayed.setTimestamp(timestamp);
                session = (com.google.android.gms.internal.play_billing.a0) delayed.build();
            }
            logEventWithSession(updated, session);
            return;
        } catch (Throwable e) {
            t = e;
        }
        com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", t);
    }

    /**
     * Returns an immutable one-element set that binds the config to the shared m2.g executor.
     */
    public Set createSingleton(AdUnitConfig config) {
        BackgroundExecutor executor = com.google.android.gms.internal.ads.m2.g;
        return Collections.singleton(new ListenerBinding(config, executor));
    }

    public Set createSingletonAlt(AdUnitConfig config) {
        BackgroundExecutor executor = com.google.android.gms.internal.ads.m2.g;
        return Collections.singleton(new ListenerBinding(config, executor));
    }

    /**
     * Records an is_ad_available check. plaay_ts appears only when availableTimestamp is non-null,
     * and gqi only when queryId is non-null. A null slot drops the ad unit fields.
     */
    public void logAvailabilityCheck(int maxAds, int cacheSize, long timestamp, Long availableTimestamp,
            String queryId, AdSlot slot, String version) {
        TaggedRecord record = ((EventFactory) primary).newEvent();
        record.put("plaac_ts", Long.toString(timestamp));
        record.put("app", (String) secondary);
        record.put("max_ads", Integer.toString(maxAds));
        record.put("cache_size", Integer.toString(cacheSize));
        record.put("action", "is_ad_available");
        if (slot != null) {
            record.put("ad_unit_id", slot.adUnitId);
            record.put("pid", slot.placementId);
            record.put("ad_format", slot.formatName());
        }
        if (availableTimestamp != null) {
            record.put("plaay_ts", Long.toString(availableTimestamp.longValue()));
        }
        if (queryId != null) {
            record.put("gqi", queryId);
        }
        record.put("pv", version);
        record.send();
    }

    /**
     * Same primary-session flow as logBillingEvent, with the snapshot stored in another field of
     * the entry.
     */
    public void logBillingSnapshot(com.google.android.gms.internal.play_billing.y snapshot) {
        try {
            LogEntryBuilder builder = com.google.android.gms.internal.play_billing.f0.s();
            builder.setSession((com.google.android.gms.internal.play_billing.a0) primary);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.f0.v(
                    (com.google.android.gms.internal.play_billing.f0) builder.instance, snapshot);
            com.google.android.gms.internal.play_billing.f0 entry =
                    (com.google.android.gms.internal.play_billing.f0) builder.build();
            ((BillingLogSink) this.secondary).log(entry);
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * Builds a z message with type 4 and the result-update action. A null outcome leaves out the
     * response code and debug message. A nonzero timestamp overrides only this entry's session
     * copy.
     */
    public void logBillingResultUpdate(BillingOutcome outcome, long timestamp) {
        MessageBuilder builder;
        LogEntryBuilder entryBuilder;
        Throwable t;
        try {
            builder = com.google.android.gms.internal.play_billing.z.q();
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.z.v(
                    (com.google.android.gms.internal.play_billing.z) builder.instance, 4);
            zzjz action = zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.z.r(
                    (com.google.android.gms.internal.play_billing.z) builder.instance, action);
            if (outcome != null) {
                ResultBuilder resultBuilder = com.google.android.gms.internal.play_billing.x.r();
                resultBuilder.setResponseCode(outcome.responseCode);
                String debugMessage = outcome.debugMessage;
                resultBuilder.copyOnWrite();
                com.google.android.gms.internal.play_billing.x.t(
                        (com.google.android.gms.internal.play_billing.x) resultBuilder.instance, debugMessage);
                builder.copyOnWrite();
                com.google.android.gms.internal.play_billing.z.s(
                        (com.google.android.gms.internal.play_billing.z) builder.instance,
                        (com.google.android.gms.internal.play_billing.x) resultBuilder.build());
            }
            entryBuilder = com.google.android.gms.internal.play_billing.f0.s();
        } catch (Throwable e) {
            t = e;
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", t);
            return;
        }
        com.google.android.gms.internal.play_billing.a0 session = (com.google.android.gms.internal.play_billing.a0) this.primary;
        try {
            if (timestamp != 0L) {
                SessionBuilder sessionBuilder = (SessionBuilder) session.l();
                sessionBuilder.setTimestamp(timestamp);
                session = (com.google.android.gms.internal.play_billing.a0) sessionBuilder.build();
            }
            entryBuilder.setSession(session);
            entryBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.f0.w(
                    (com.google.android.gms.internal.play_billing.f0) entryBuilder.instance,
                    (com.google.android.gms.internal.play_billing.z) builder.build());
            com.google.android.gms.internal.play_billing.f0 entry =
                    (com.google.android.gms.internal.play_billing.f0) entryBuilder.build();
            ((BillingLogSink) this.secondary).log(entry);
            return;
        } catch (Throwable e) {
            t = e;
        }
        com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", t);
    }

    /**
     * Sends a pftla record in which the error's code is stored as a decimal string. slot and error
     * must not be null.
     */
    public void logAdLoadFailure(long timestamp, AdSlot slot, ErrorInfo error, int maxAds, int cacheSize, String version) {
        TaggedRecord record = ((EventFactory) primary).newEvent();
        record.put("action", "pftla");
        record.put("pftlat_ts", Long.toString(timestamp));
        record.put("pftlaec", Integer.toString(error.code));
        record.put("app", (String) secondary);
        record.put("ad_format", slot.formatName());
        record.put("max_ads", Integer.toString(maxAds));
        record.put("cache_size", Integer.toString(cacheSize));
        record.put("ad_unit_id", slot.adUnitId);
        record.put("pid", slot.placementId);
        record.put("pv", version);
        record.send();
    }

    /**
     * Wraps the connection event in a z message prepared by z.t and given type 2, then stamps the
     * entry with the session in primary.
     */
    public void logConnectionEvent(com.google.android.gms.internal.play_billing.h0 event) {
        try {
            LogEntryBuilder entryBuilder = com.google.android.gms.internal.play_billing.f0.s();
            entryBuilder.setSession((com.google.android.gms.internal.play_billing.a0) primary);
            MessageBuilder builder = com.google.android.gms.internal.play_billing.z.q();
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.z.t(
                    (com.google.android.gms.internal.play_billing.z) builder.instance);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.z.v(
                    (com.google.android.gms.internal.play_billing.z) builder.instance, 2);
            builder.copyOnWrite();
            com.google.android.gms.internal.play_billing.z.u(
                    (com.google.android.gms.internal.play_billing.z) builder.instance, event);
            entryBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.f0.w(
                    (com.google.android.gms.internal.play_billing.f0) entryBuilder.instance,
                    (com.google.android.gms.internal.play_billing.z) builder.build());
            com.google.android.gms.internal.play_billing.f0 entry =
                    (com.google.android.gms.internal.play_billing.f0) entryBuilder.build();
            ((BillingLogSink) this.secondary).log(entry);
        } catch (Throwable t) {
            com.google.android.gms.internal.play_billing.a.j(
                    "BillingLogger",
                    "Unable to log.",
                    t);
        }
    }

    /**
     * Sends a poll_ad record. Unlike logAdEvent, the slot and both counts are required, and gqi is
     * added only when queryId is non-null.
     */
    public void logPollAd(long timestamp, int maxAds, int cacheSize, String queryId, AdSlot slot, String version) {
        TaggedRecord record = ((EventFactory) primary).newEvent();
        record.put("ppla_ts", Long.toString(timestamp));
        record.put("app", (String) secondary);
        record.put("ad_format", slot.formatName());
        record.put("ad_unit_id", slot.adUnitId);
        record.put("pid", slot.placementId);
        record.put("max_ads", Integer.toString(maxAds));
        record.put("cache_size", Integer.toString(cacheSize));
        record.put("action", "poll_ad");
        if (queryId != null) {
            record.put("gqi", queryId);
        }
        record.put("pv", version);
        record.send();
    }

    @Override
    public void onReconnectionFailed() {
        com.google.android.gms.internal.play_billing.a.h("BillingClient", "Reconnection attempt failed.");
        try {
            ((com.google.android.gms.internal.play_billing.l0) primary).a(BillingOutcomes.reconnectFailed);
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.a.j("BillingClient", "Exception setting completer.", e);
        }
        BillingClientCore client = (BillingClientCore) this.secondary;
        if (client.listener != null) {
            TaggedAction notifier = new TaggedAction(this, 3);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifier.run();
            } else {
                client.uiHandler.post(notifier);
            }
        }
    }

    @Override
    public DataLoader createLoader() {
        switch (this.kind) {
            // Wraps the loader from the factory in secondary. The config's D, E and c fields are
            // passed as the user agent, timeout and context, and a tag-28 listener built from the
            // same config is attached.
            case 9: {
                com.google.android.gms.internal.ads.p2 config = (com.google.android.gms.internal.ads.p2) this.primary;
                DataLoader upstream = ((LoaderFactory) this.secondary).createLoader();
                TaggedListener listener = new TaggedListener(config, 28);
                String userAgent = config.D;
                int timeout = config.E;
                Context context = config.c;
                return new MeasuredDataLoader(context, upstream, userAgent, timeout, config, listener);
            }
            default: {
                TaggedRunnable holder = (TaggedRunnable) this.secondary;
                Context context = (Context) this.primary;
                // Reads the bandwidth listener from the first field of the holder set by the
                // Context constructor.
                BandwidthListener bandwidthListener = (BandwidthListener) holder.first;
                com.google.android.gms.internal.ads.p6 source = new com.google.android.gms.internal.ads.p6(null, 8000,
                        8000, false, bandwidthListener);
                return new ContextDataLoader(context, source);
            }
        }
    }

    /**
     * Stores the arguments in order: the first object goes to primary and the second to secondary.
     */
    public TaggedHolder(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    public TaggedHolder(Object first, int kind, Object second, boolean flag) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * secondary stays null until fetchWithLoader stores a loader.
     */
    public TaggedHolder(AdRequestLoader loader) {
        kind = 20;
        this.primary = loader;
    }

    /**
     * The argument order is reversed: the first parameter goes into secondary and the last into
     * primary.
     */
    public TaggedHolder(Object second, int kind, Object first) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 25 feeds the default branch of createLoader. Keeping the application context avoids
     * holding onto a shorter-lived context.
     */
    public TaggedHolder(Context context) {
        kind = 25;
        TaggedRunnable holder = new TaggedRunnable(20);
        primary = context.getApplicationContext();
        secondary = holder;
    }

    /**
     * Kind 15 billing logger. If transport setup throws, the sink is marked disabled instead of
     * the error propagating, and primary holds the initial session.
     */
    public TaggedHolder(Context context, com.google.android.gms.internal.play_billing.a0 session) {
        kind = 15;
        BillingLogSink sink = new BillingLogSink();
        try {
            EventTransport.init(context);
            sink.transport = EventTransport.get().forBackend(Backends.defaultBackend)
                    .getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new ProtoTransformer((byte) 0, 16));
        } catch (Throwable e) {
            sink.disabled = true;
        }
        secondary = sink;
        this.primary = session;
    }

    /**
     * Kind 22 telemetry holder. The application label becomes the app value in every record, and
     * an empty string is used when the package cannot be found.
     */
    public TaggedHolder(Context context, EventFactory factory) {
        kind = 22;
        this.primary = factory;
        MetricsConfig config = AppMetrics.config;
        CharSequence label;
        try {
            String packageName = context.getPackageName();
            label = PackageInfoSource.get(context).getApplicationLabel(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            AdLog.logFailure("Failed to get application name", e);
            label = "";
        }
        secondary = label.toString();
    }

    /**
     * Kind 6 rejects the promise and then releases the engine lease. Every other kind sends the
     * listener binder through one-way transaction 1.
     */
    @Override
    public void runJsCall() {
        switch (this.kind) {
            case 6: {
                AdLog.logDebug("callJs > getEngine: Promise rejected");
                zzbol error = new zzbol("Unable to obtain a JavascriptEngine.", 0);
                ((JsPromise) this.primary).reject(error);
                ((EngineLease) this.secondary).release();
                return;
            }
            default: {
                ProxyHolder holder = (ProxyHolder) this.primary;
                EngineListener listener = (EngineListener) this.secondary;
                BaseProxy proxy = (EngineProxy) holder.proxy;
                Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeBinder(parcel, listener);
                proxy.transactOneWay(parcel, 1);
                return;
            }
        }
    }

    /**
     * Kind 26 keeps the crypto info together with a separate Pattern object created with (0, 0).
     */
    public TaggedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 26;
        this.primary = cryptoInfo;
        secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 16 is used by the binder branches of dispatchResult and onError. The callback proxy
     * goes into secondary and the client info into primary.
     */
    public TaggedHolder(com.google.android.gms.internal.ads.b3 owner, ClientCallbackProxy callback, ClientInfo info) {
        kind = 16;
        this.secondary = callback;
        this.primary = info;
    }

    /**
     * Kind 24 stores the result of zzfyq.zzl(values) together with the index array.
     */
    public TaggedHolder(zzfyq values, int[] indices) {
        kind = 24;
        primary = zzfyq.zzl(values);
        this.secondary = indices;
    }

    public TaggedHolder(PreloadConfig config) {
        kind = 1;
        this.secondary = config;
    }

    /**
     * Kind 4 starts with an empty HashMap in primary beside the registry.
     */
    public TaggedHolder(RequestRegistry registry) {
        kind = 4;
        this.secondary = registry;
        primary = new HashMap<>();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so the original throwable propagates
        // unchanged. The return type lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
