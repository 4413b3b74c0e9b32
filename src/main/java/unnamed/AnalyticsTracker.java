/*
 * Tracks app analytics events as a process-wide singleton. Each track call first builds a dedupe
 * key and drops repeats seen inside a short window. If the static ready flag is set, the event is
 * sent at once on an AsyncTask. Otherwise it is held in the insertion-ordered pendingEvents map,
 * and a connect request is started. connect is itself deduplicated by an in-flight task and by a
 * persisted last-connect timestamp, and its dedupe path marks ready and calls flushQueue.
 * flushQueue replays every pending event through its matching track method and then empties the
 * map. enrichParams builds the parameter map for outgoing requests.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.melvivo.play.ShortJoyApp;
import com.galdelia.android.QueuedEvent;
import com.galdelia.android.params.ConsentParamFilter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnalyticsTracker {
    public static final String emptyString = "";
    /**
     * Makes sendInstallAttribution one-shot per process; once set, later calls return immediately.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * When true, track calls send directly instead of queueing; connect sets it on its
     * timestamp-dedupe path.
     */
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static volatile String lastAppId = emptyString;
    public static volatile String lastUserId = emptyString;
    /**
     * Created lazily by getInstance with a plain null check.
     */
    public static AnalyticsTracker instance;

    static {
        new AtomicBoolean(false);
    }

    public final String apiKey;
    public final Context appContext;
    public final PrefsHolder prefsHolder;
    public final String sessionId;
    public final SessionTracker purchaseSender;
    public final LifecycleTracker lifecycleTracker;
    public final SettingsCache settingsCache;
    public final ArrayList parameterFilters;
    public final ConsentSettings consentConfig;
    /**
     * isConnected treats any non-null value as connected and reads it under stateLock.
     */
    public String connectToken = null;
    public String pendingAttribution = null;
    public long lastSendTime = 0;

    public final Object stateLock = new Object();

    /**
     * A key seen again less than 1000 ms after it was first recorded counts as a duplicate;
     * isDuplicate uses 0 for the "connect" key instead.
     */
    public final long eventDedupeMillis = 1000L;
    /**
     * A connect within 30000 ms of the persisted GALDELIA_LAST_CONNECT_TIMESTAMP skips the request
     * and just flushes the queue.
     */
    public final long connectDedupeMillis = 30000L;

    /**
     * When the pending map already holds 500 entries, enqueue evicts the oldest before inserting.
     */
    public final int maxQueueSize = 500;

    /**
     * Maps each dedupe key to the millisecond time it was first recorded; isDuplicate measures its
     * window from this value.
     */
    public final Map lastSeenTimes = Collections.synchronizedMap(new LinkedHashMap());
    /**
     * Maps dedupe key to QueuedEvent; insertion order decides both eviction in enqueue and replay
     * order in flushQueue. Compound check-then-act steps still lock the map explicitly.
     */
    public final Map pendingEvents = Collections.synchronizedMap(new LinkedHashMap());

    /**
     * Non-null once a server request has been started; connect and connectOnMainThread treat a
     * non-null value as a request in flight and start no second one.
     */
    public AsyncTask connectTask = null;
    public AttributionClient sender;

    public final Object sessionLock = new Object();

    public AnalyticsTracker(ShortJoyApp app) {
        // enrichParams runs these providers in this list order against the same map.
        ArrayList filters = new ArrayList();
        filters.add(new AppParamProvider(app, 0));
        filters.add(new DelegatingParamProvider(new TypedDelegate(app), 2));
        filters.add(new AppParamProvider(app, 1));
        filters.add(new AppParamProvider(app, 2));
        // Consent starts as implicit, with empty opt-in and opt-out key lists.
        ConsentSettings consent = new ConsentSettings();
        consent.consentState = ConsentParamFilter.ConsentState.IMPLICIT;
        consent.optInKeys = new String[0];
        consent.optOutKeys = new String[0];
        this.consentConfig = consent;
        new HashMap();
        new HashMap();
        this.apiKey = "YOUR_GALDELIA_API_KEY";
        this.sessionId = UUID.randomUUID().toString();
        this.settingsCache = new SettingsCache(15);
        this.parameterFilters = filters;
        long appStartTimestamp = new Date().getTime();
        this.appContext = app.getApplicationContext();
        this.prefsHolder = new PrefsHolder(this.appContext, 11);

        // Overwritten on every construction; enrichParams later sends this value as
        // initialized_at.
        String initAtValue = String.valueOf(new Date().getTime());
        final SharedPreferences initPrefs = (SharedPreferences) prefsHolder.preferences;
        final String INITIALIZED_AT = "GALDELIA_INITIALIZED_AT";
        initPrefs.edit().putString(INITIALIZED_AT, initAtValue).apply();
        Log.d("GaldeliaSDK", "Stored initialized_at timestamp: " + initAtValue);

        // SessionTracker
        AnalyticsTracker thisTracker = this;
        // Double-checked locking on the shared gate gives every tracker in the process the same
        // SessionTracker.
        final IntPool gate = SessionTracker.gate;

        SessionTracker result;
        if ((result = SessionTracker.instance) == null) {
            synchronized (gate) {
                if ((result = SessionTracker.instance) == null) {
                    result = new SessionTracker(thisTracker.appContext, thisTracker.prefsHolder);
                    SessionTracker.instance = result;
                }
            }
        }
        this.purchaseSender = result;

        // lifecycle tracker
        this.lifecycleTracker = new LifecycleTracker(thisTracker.appContext, new TrackerCallback(thisTracker));
        try {
            final Application app2 = (Application) thisTracker.lifecycleTracker.applicationRef.get();
            if (app2 != null) {
                app2.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) thisTracker.lifecycleTracker);
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Even when the instance already exists, each call replaces sender and its listener and posts
     * a new InitRunnable.
     */
    public static AnalyticsTracker getInstance(ShortJoyApp app) {
        if (AnalyticsTracker.instance == null) {
            AnalyticsTracker.instance = new AnalyticsTracker(app);
        }
        final AnalyticsTracker galdelia = AnalyticsTracker.instance;
        galdelia.sender = new AttributionClient(galdelia.appContext, new TypedDelegate(galdelia.appContext));
        galdelia.sender.listener = new ClientListener(galdelia);
        AnalyticsTracker result = AnalyticsTracker.instance;
        InitRunnable initTask = new InitRunnable(galdelia, 10);
        // The handler thread is created once under the class lock. If its handler is not yet set,
        // the init task is dropped with only an error log.
        if (GaldeliaThreads.handlerThread == null) {
            synchronized (GaldeliaThreads.class) {
                if (GaldeliaThreads.handlerThread == null) {
                    final GaldeliaHandlerThread thread = new GaldeliaHandlerThread("GaldeliaSDKThread", 10);
                    thread.start();
                    GaldeliaThreads.handlerThread = thread;
                }
            }
        }
        final GaldeliaHandlerThread sharedHandlerThread = GaldeliaThreads.handlerThread;
        if (sharedHandlerThread.handler != null) {
            sharedHandlerThread.handler.post(initTask);
        } else {
            Log.e("GaldeliaHandlerThread", "Handler is not initialized.");
        }
        return result;
    }

    /**
     * Each queue method builds the same key its track method checks, so a later containsKey sees
     * the pending entry. It returns false when that key is already queued.
     */
    public final boolean queueEvent(final String s) {
        synchronized (this.pendingEvents) {
            return this.enqueue(s, new QueuedEvent(s));
        }
    }

    public final boolean queueEventWithValue(final String s) {
        synchronized (this.pendingEvents) {
            return this.enqueue(EventKeys.withValue(s, null), new QueuedEvent(s, 0));
        }
    }

    public final boolean queueEventWithIntValue(final String s) {
        synchronized (this.pendingEvents) {
            return this.enqueue(EventKeys.withIntValue(0, s), new QueuedEvent(s, (Object) null));
        }
    }

    public final boolean queueHashedEvent(final String s) {
        synchronized (this.pendingEvents) {
            return this.enqueue(EventKeys.withSession(s, this.sessionId), new QueuedEvent(s, null, false));
        }
    }

    public final void connect() {
        Log.d("GaldeliaSDK", "Connecting...");

        // The "connect" window is 0 ms, so isDuplicate returns false for any non-negative elapsed
        // time. In practice a non-null connectTask is what routes calls here: they flush if ready,
        // and they restart on the main thread if connected with no task.
        if (isDuplicate("connect") || connectTask != null) {
            Log.d("GaldeliaSDK", "Dropping duplicate connect call");
            if (ready.get()) {
                flushQueue();
            }
            if (connectTask == null && isConnected()) {
                connectOnMainThread();
            }
            return;
        }

        // Example: last connect stored at 100 000, now 112 000, so the 12 000 ms gap is under 30
        // 000 and no request is sent. A stored 0 means none was ever saved, and a negative gap
        // (clock moved back) falls through to a real request.
        if (prefsHolder != null && !isConnected()) {
            long now = System.currentTimeMillis();
            long lastTimestamp = ((SharedPreferences) prefsHolder.preferences).getLong("GALDELIA_LAST_CONNECT_TIMESTAMP", 0);
            if (lastTimestamp > 0 && now - lastTimestamp >= 0 && now - lastTimestamp < connectDedupeMillis) {
                Log.d("GaldeliaSDK", "Connect deduped by persisted timestamp, flushing queue");
                synchronized (ready) {
                    ready.set(true);
                }
                flushQueue();
                return;
            }
        }

        // Runs on the shared AsyncTask pool so several tasks may run in parallel with other SDK
        // work.
        connectTask = new ServerRequestTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Off the main thread it re-posts itself via ConnectRunnable to the main looper; on the main
     * thread it starts a request only if none is in flight.
     */
    public final void connectOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (this.connectTask != null) {
                return;
            }
            this.connectTask = new ServerRequestTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new Handler(Looper.getMainLooper()).post(new ConnectRunnable(this, 5));
        }
    }

    public final void sendAdImpression(final String s) {
        final String t = EventKeys.withSession(s, this.sessionId);
        // The event proceeds if its session-scoped key is not a recent duplicate, or if it is
        // already pending, which lets a queued event through inside the window.
        if (!isDuplicate(t) || this.pendingEvents.containsKey(t)) {
            // Cached events are restored before each direct send when the cache flag is on.
            if (ready.get()) {
                this.restoreCachedEvents();
                new EventSendTask(this, s, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                queueHashedEvent(s);
                if (this.connectTask == null) {
                    this.connect();
                }
            }
        }
    }

    /**
     * Null or empty names are logged and dropped; duplicates inside the window are dropped
     * silently.
     */
    public final void trackEvent(final String s) {
        if (!TextUtils.isEmpty(s)) {
            if (!isDuplicate(s) || this.pendingEvents.containsKey(s)) {
                if (ready.get()) {
                    this.restoreCachedEvents();
                    new EventSendTask(this, s).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    return;
                }
                queueEvent(s);
                if (this.connectTask == null) {
                    this.connect();
                    return;
                }
                return;
            }
            return;
        }
        Log.d("GaldeliaSDK", "Galdelia WARNING: Your event was not sent because the eventName was not valid.");
    }

    public final void trackEventWithValue(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            Log.d("GaldeliaSDK", "Galdelia WARNING: Your event was not sent because the eventName or eventValue was not valid.");
            return;
        }
        // The dedupe and queue key comes from EventKeys.withValue, not the raw name, so it matches
        // the key queueEventWithValue stores.
        final String r = EventKeys.withValue(s, null);
        if (!this.isDuplicate(r) || this.pendingEvents.containsKey(r)) {
            if (ready.get()) {
                this.restoreCachedEvents();
                new EventSendTask(this, s, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                this.queueEventWithValue(s);
                if (this.connectTask == null) {
                    this.connect();
                }
            }
        }
    }

    public final void trackEventWithIntValue(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            Log.d("GaldeliaSDK", "Galdelia WARNING: Your event was not sent because the eventName or eventValue is not valid.");
            return;
        }
        // The key embeds int value 0; flushQueue clears this same key before replaying.
        final String q = EventKeys.withIntValue(0, s);
        if (!this.isDuplicate(q) || this.pendingEvents.containsKey(q)) {
            if (ready.get()) {
                this.restoreCachedEvents();
                new EventSendTask(this, s, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                this.queueEventWithIntValue(s);
                if (this.connectTask == null) {
                    this.connect();
                }
            }
        }
    }

    /**
     * Once ready, deeplink requests run CallbackRequestTask in mode 1 and attribution-info
     * requests run it in mode 0; any other name is reported as unexpected.
     */
    public final void handleCallbackEvent(final String s) {
        if (this.isDuplicate(s)) {
            return;
        }
        if (ready.get()) {
            if (s.equals("eventGetDeeplink")) {
                new CallbackRequestTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (s.equals("eventGetAttributionInfo")) {
                new CallbackRequestTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                ContinuationErrors.report("Unexpected event name in executing request with callback: " + s);
            }
        } else {
            synchronized (this.pendingEvents) {
                throw new UnsupportedOperationException("Missing callback implementation");
            }
        }
    }

    /**
     * Fills hashMap from every provider, then session id, send time, an optional UTF-8 URL-encoded
     * deeplink, stored user id, retry flag, initialization time and SessionTracker profile params.
     * If any step throws, it returns hashMap as filled so far without the consent filter.
     */
    public final Map enrichParams(final String s, final HashMap hashMap) {
        try {
            synchronized (this.parameterFilters) {
                final Iterator iterator = this.parameterFilters.iterator();
                while (iterator.hasNext()) {
                    ((ParamProvider)iterator.next()).addParams(hashMap);
                }
            }
            hashMap.put("session_id", this.sessionId);
            hashMap.put("sent_at", String.valueOf(new Date().getTime()));
            if (s != null) {
                try {
                    // If encoding fails, the key is skipped and the remaining parameters are still
                    // added.
                    hashMap.put("open_deeplink_url", URLEncoder.encode(s, "UTF-8"));
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
            final SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("galdeliaInstallPreferences", 0);
            Log.d("GaldeliaSDK", "Get customer user id");
            // Added even when absent from preferences, so the key may map to null.
            hashMap.put("customer_user_id", sharedPreferences.getString("customer_user_id", (String)null));
            hashMap.put("retry_enabled", String.valueOf(((SharedPreferences) new PrefsHolder(this.appContext, 11).preferences).getBoolean("GALDELIA_EVENT_CACHE_ENABLED", false)));
            if (this.prefsHolder != null) {
                final String string = ((SharedPreferences) this.prefsHolder.preferences).getString("GALDELIA_INITIALIZED_AT", (String)null);
                if (string != null) {
                    hashMap.put("initialized_at", string);
                }
            }
            if (this.purchaseSender != null) {
                final Map g = this.purchaseSender.profile.getParams();
                if (!g.isEmpty()) {
                    hashMap.putAll(g);
                }
            }
            // The consent filter's output, not hashMap itself, is what callers receive on the
            // normal path.
            return this.consentConfig.filter(hashMap);
        } catch (Exception ex2) {
            ex2.printStackTrace();
            return hashMap;
        }
    }

    /**
     * This runs only when GALDELIA_EVENT_CACHE_ENABLED is true, on the prefs holder's executor.
     */
    public final void restoreCachedEvents() {
        // A fresh PrefsHolder is built per call and its own executor runs the dispatch.
        final PrefsHolder prefsHolder = new PrefsHolder(this.appContext, 11);
        if (((SharedPreferences) prefsHolder.preferences).getBoolean("GALDELIA_EVENT_CACHE_ENABLED", false)) {
            ((ExecutorService)prefsHolder.executor).execute(new DispatchRunnable(prefsHolder, 14, new TrackerCallback(this)));
        }
    }

    public final boolean isConnected() {
        synchronized (stateLock) {
            return connectToken != null;
        }
    }

    /**
     * Callers hold the pendingEvents lock. Example: with 500 entries, a new key removes the
     * first-inserted key and the size stays 500. An already-present key returns false and leaves
     * order unchanged.
     */
    public final boolean enqueue(final String s, final QueuedEvent event) {
        final Map pendingEvents = this.pendingEvents;
        if (pendingEvents.containsKey(s)) {
            return false;
        }
        if (pendingEvents.size() >= this.maxQueueSize) {
            final String s2 = (String) pendingEvents.keySet().iterator().next();
            pendingEvents.remove(s2);
            Log.w("GaldeliaSDK", "Galdelia: event queue cap (" + this.maxQueueSize + ") reached, dropping oldest event");
        }
        pendingEvents.put(s, event);
        return true;
    }

    public final boolean isIlrdEnabled() {
        // Only a Boolean true enables the feature; a missing key or a value of another type counts
        // as disabled.
        final Object value = ((HashMap)this.settingsCache.values).get("__tjn_config_mopub_ilrd");
        if (!(value instanceof Boolean) || !(Boolean) value) {
            Log.d("GaldeliaSDK", "Received ILRD data, but ILRD feature is not enabled");
            return false;
        }
        return true;
    }

    /**
     * When s parses as a non-empty JSON object, the entry keyed by s2 is removed from the pending
     * map, if present.
     */
    public final void removeQueuedEvent(final String s, final String s2) {
        invalid: {
            if (!TextUtils.isEmpty((CharSequence)s)) {
                try {
                    if (new JSONObject(s).length() <= 0) {
                        break invalid;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break invalid;
                }
                final Map pendingEvents = this.pendingEvents;
                if (pendingEvents.containsKey(s2)) {
                    pendingEvents.remove(s2);
                }
                return;
            }
        }
        synchronized (this.pendingEvents) {
            throw new UnsupportedOperationException("Missing callback implementation");
        }
    }

    /**
     * Runs under the map lock. Each entry's dedupe key is cleared first so the replayed track call
     * is not dropped as a duplicate. Typed ad-impression entries resend only when the feature flag
     * is on and use a fixed source name. Entries of an unlisted type are skipped, and the whole
     * map is cleared at the end.
     */
    public final void flushQueue() {
        synchronized (this.pendingEvents) {
            for (final Map.Entry entry : (Set<Map.Entry>) this.pendingEvents.entrySet()) {
                final QueuedEvent event = (QueuedEvent)entry.getValue();
                if (event.type.equals("eventName")) {
                    this.clearDedupeEntry(event.name);
                    this.trackEvent(event.name);
                } else if (event.type.equals("eventNameValue")) {
                    this.clearDedupeEntry(EventKeys.withValue(event.name, null));
                    this.trackEventWithValue(event.name);
                } else if (event.type.equals("eventNameIntValue")) {
                    this.clearDedupeEntry(EventKeys.withIntValue(0, event.name));
                    this.trackEventWithIntValue(event.name);
                } else if (event.type.equals("eventNameTransaction")) {
                    this.clearDedupeEntry(EventKeys.transaction());
                    this.reportInvalidPurchase();
                } else if (event.type.equals("eventNameTransactionData")) {
                    this.clearDedupeEntry(EventKeys.transactionData());
                    this.sendPurchaseData(event.purchaseData, event.signature);
                } else if (event.type.equals("eventNameTransactionAmazon")) {
                    final String purchaseData = event.purchaseData;
                    this.clearDedupeEntry("null.null." + Integer.toString(0) + "." + Double.toString(0.0) + ".null.null." + purchaseData);
                    throw null;
                } else if (event.type.equals("eventNameSubscription")) {
                    throw null;
                } else if (event.type.equals("eventGetDeeplink")) {
                    this.clearDedupeEntry("eventGetDeeplink");
                    this.handleCallbackEvent("eventGetDeeplink");
                } else if (event.type.equals("eventGetAttributionInfo")) {
                    this.clearDedupeEntry("eventGetAttributionInfo");
                    this.handleCallbackEvent("eventGetAttributionInfo");
                } else if (event.type.equals("eventAdImpressionDataAppLovin")) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    if (this.isIlrdEnabled()) {
                        this.sendAdImpression("applovin");
                    }
                } else if (event.type.equals("eventAdImpressionDataIronSource")) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    if (this.isIlrdEnabled()) {
                        this.sendAdImpression("ironsource");
                    }
                } else if (event.type.equals("eventAdImpressionDataHyperBid")) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    if (this.isIlrdEnabled()) {
                        this.sendAdImpression("hyperbid");
                    }
                } else if (event.type.equals("eventAdImpressionDataAdMob")) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    if (this.isIlrdEnabled()) {
                        this.sendAdImpression("admob");
                    }
                } else if (event.type.equals("eventAdImpressionDataTopOn")) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    if (this.isIlrdEnabled()) {
                        this.sendAdImpression("topon");
                    }
                } else if (event.type.equals("eventAdImpressionDataCAS")) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    if (this.isIlrdEnabled()) {
                        this.sendAdImpression("cas");
                    }
                } else if (event.type.equals("eventAdImpressionDataTradPlus")) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    if (this.isIlrdEnabled()) {
                        this.sendAdImpression("tradplus");
                    }
                } else if (event.type.equals("eventAdImpressionData") && event.source != null) {
                    this.clearDedupeEntry(EventKeys.withSession(event.source, this.sessionId));
                    this.sendAdImpression(event.source);
                } else if (event.type.equals("requestConversionUpdate")) {
                    this.clearDedupeEntry(event.name);
                    this.sendConversionUpdate();
                }
            }
            this.pendingEvents.clear();
        }
    }

    public final void clearDedupeEntry(final String s) {
        final Map lastSeenTimes = this.lastSeenTimes;
        if (lastSeenTimes.containsKey(s)) {
            lastSeenTimes.remove(s);
        }
    }

    /**
     * First sight records the time and returns false. Example: seen at 10 000, again at 10 400,
     * the 400 ms gap is under 1000 and returns true. At 11 200 the gap is 1200, so the entry is
     * cleared and false is returned without re-recording until the next call.
     */
    public final boolean isDuplicate(final String s) {
        final Map lastSeenTimes = this.lastSeenTimes;
        if (lastSeenTimes.containsKey(s)) {
            final long n = new Date().getTime() - (Long) lastSeenTimes.get(s);
            long eventDedupeMillis;
            if (!s.equals("connect")) {
                eventDedupeMillis = this.eventDedupeMillis;
            }
            else {
                eventDedupeMillis = 0L;
            }
            if (n >= eventDedupeMillis) {
                this.clearDedupeEntry(s);
                return false;
            }
            return true;
        }
        else {
            lastSeenTimes.put(s, new Date().getTime());
            return false;
        }
    }

    /**
     * Uses a get-then-set on initStarted. Top-level JSON fields are copied as strings; a parse
     * failure leaves the map partly filled and is only printed. The notifier is always posted to
     * the main looper with b.
     */
    public final void sendInstallAttribution(final String s, final boolean b) {
        if (initStarted.get()) {
            return;
        }
        initStarted.set(true);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.length() > 0) {
                final JSONArray names = jsonObject.names();
                for (int n = 0; n < names.length(); ++n) {
                    hashMap.put(names.getString(n), jsonObject.getString(names.getString(n)));
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        this.appContext.getSharedPreferences("galdeliaInstallPreferences", 0).getBoolean("galdeliaInstallReferrerSent", false);
        if (hashMap.get("ad_network") != null) {
            Objects.equals(hashMap.get("ad_network"), "organic");
        }
        new Handler(Looper.getMainLooper()).post(new AttributionNotifier(this, b));
    }

    public final void reportInvalidPurchase() {
        if (this.purchaseSender != null) {
             this.purchaseSender.executor.execute(new PurchaseTask(this.purchaseSender, 0.0));
        }
        if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
            PurchaseHistory.entries().contains(null);
        }
        else {
            Log.d("GaldeliaSDK", "Galdelia WARNING: Your purchase was not sent because you didn't have valid parameters.");
        }
    }

    /**
     * If either string cannot be URL-encoded, it falls back to reportInvalidPurchase and returns.
     */
    public final void sendPurchaseData(final String s, final String s2) {
        if (this.purchaseSender != null) {
            this.purchaseSender.executor.execute(new PurchaseTask(this.purchaseSender, 0.0));
        }
        try {
            URLEncoder.encode(s, "UTF-8");
            URLEncoder.encode(s2, "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            this.reportInvalidPurchase();
            return;
        }
        if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
            PurchaseHistory.entries().contains(null);
        }
        Log.d("GaldeliaSDK", "Galdelia WARNING: Your purchase was not sent because you didn't have valid parameters.");
    }

    /**
     * Conversion value is fixed at 0. It follows the same dedupe, send-or-queue and connect
     * pattern as the track methods, and passes the value to ServerRequestTask when ready.
     */
    public final void sendConversionUpdate() {
        final int intValue = 0;
        Log.d("GaldeliaSDK", "update conversion value " + intValue);
        final String q = EventKeys.withIntValue(intValue, "requestConversionUpdate");
        if (!this.isDuplicate(q) || this.pendingEvents.containsKey(q)) {
            if (ready.get()) {
                new ServerRequestTask(this, Integer.valueOf(intValue)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                synchronized (this.pendingEvents) {
                    final String key = EventKeys.withIntValue(intValue, "requestConversionUpdate");
                    this.enqueue(key, new QueuedEvent(key, (ConversionValue) null));
                }
                if (this.connectTask == null) {
                    this.connect();
                }
            }
        }
    }
}
