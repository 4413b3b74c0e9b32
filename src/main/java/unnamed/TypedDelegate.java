/*
 * One class that implements many small interfaces, where kind and the untyped target decide which
 * role an instance plays. Possible targets include a node provider, an atomic reference, a map, a
 * sorted layout-node set, a plain set, a velocity tracker pair, shared preferences, a MediaCodec,
 * a continuation, a file, a RecyclerView or engine-load state. The methods that use target cast it
 * to the type they need, so calling one that does not match the instance's target throws
 * ClassCastException. readPreference is the one exception and catches it. Several interface
 * methods are empty or return null or false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.compose.ui.node.SortedSet;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public class TypedDelegate implements InstanceSupplier, SplitStrategy, CodecInputQueue, RendererWakeup, FileSupplier, RemoteResultHandler, ListenerSetter, EngineLoadCallback, ValueProvider {
    public static volatile TypedDelegate instance;
    public final int kind;
    public Object target;

    // kind selects which object target holds and how the methods below treat it
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // API 26 and above gets the modern node provider and earlier versions get the
                // legacy one. Both receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderModern(this);
                } else {
                    this.target = new NodeProviderLegacy(this);
                }
                break;
            case 2:
                this.target = new AtomicReference<>(null);
                break;
            case 4:
                this.target = new HashMap<>();
                break;
            case 7:
                this.target = new SortedSet(Tasks.nodeComparator);
                break;
            case 14:
                this.target = new LinkedHashSet();
                break;
            case 18:
                // Kind 18 leaves target null.
                break;
            case 19:
                this.target = new VelocityTrackerPair(1);
                break;
            // Any kind not listed starts with an empty HashSet.
            default:
                this.target = new HashSet();
                break;
        }
    }

    @Override
    public Iterator iterateMatches(PatternMatcher regex, CharSequence input) {
        return new MatchIterator(this, regex, input, 0);
    }

    @Override
    public void awaitIdle() {}

    @Override
    public void notifyRenderer() {
        // Nothing is signalled when the target's callback field is null.
        RendererCallback callback = ((com.google.android.gms.internal.ads.a) this.target).T;
        if (callback != null) {
            callback.signal();
        }
    }

    @Override
    public void flush() {}

    @Override
    public void onBufferReady() {
        com.google.android.gms.internal.ads.a adapter = (com.google.android.gms.internal.ads.a) this.target;
        if (adapter.d1 != null) {
            adapter.s0(0, 1);
        }
    }

    @Override
    public Object get() {
        // target must be a ContextHolder. Each call builds a new PrefsHolder from its context
        // using two new selector lambdas.
        Context context = (Context) ((ContextHolder) this.target).context;
        SelectorLambda firstVariant = new SelectorLambda(17);
        SelectorLambda secondVariant = new SelectorLambda(14);
        return new PrefsHolder(context, 4, firstVariant, secondVariant);
    }

    public void onCommand(int command, androidx.core.view.accessibility.AccessibilityNodeInfoCompat session, String label, Bundle extras) {}

    @Override
    public void shutdown() {}

    @Override
    public void start() {}

    @Override
    public String toString() {
        // Only kind 7 returns the sorted set's text. Every other kind uses Object's default form.
        switch (this.kind) {
            case 7:
                return ((SortedSet) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void setParameters(Bundle extras) {
        // target must be the MediaCodec itself, and the extras are applied to it directly.
        MediaCodec codec = (MediaCodec) this.target;
        codec.setParameters(extras);
    }

    public String readPreference(String key, String defaultValue) {
        try {
            SharedPreferences prefs = (SharedPreferences) this.target;
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            String error = e.getLocalizedMessage();
            Log.e("Galdelia", "Tried to retrieve value from shared prefs but got " + error);
            return defaultValue;
        }
    }

    public void writePreference(String key, String value) {
        SharedPreferences prefs = (SharedPreferences) this.target;
        // apply updates the in-memory map at once and writes to disk asynchronously, so a read
        // straight after this sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void queueInputBuffer(int index, int size, int flags, long timeUs) {
        MediaCodec codec = (MediaCodec) this.target;
        // The offset is always 0. The interface's size, flags and time are passed on in
        // MediaCodec's order: offset, size, time, flags.
        codec.queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, androidx.media3.decoder.CryptoInfo cryptoInfo, long timeUs, int flags) {
        MediaCodec codec = (MediaCodec) this.target;
        // The media3 crypto info is converted to the framework's MediaCodec.CryptoInfo before the
        // buffer is queued.
        codec.queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), timeUs, flags);
    }

    public long maxVelocity(long velocity) {
        VelocityTrackerPair granularity = (VelocityTrackerPair) this.target;
        // Both components must be strictly positive. For example, a velocity of (0, 500) is
        // reported through Requirements.fail with the formatted value.
        if (!(PackedVelocity.x(velocity) > 0.0f && PackedVelocity.y(velocity) > 0.0f)) {
            Requirements.fail("maximumVelocity should be a positive value. You specified=".concat(PackedVelocity.format(velocity)));
        }
        float xValue = ((androidx.compose.ui.input.pointer.util.VelocityTracker1D) granularity.xTracker).calculateVelocity(PackedVelocity.x(velocity));
        float yValue = ((androidx.compose.ui.input.pointer.util.VelocityTracker1D) granularity.yTracker).calculateVelocity(PackedVelocity.y(velocity));
        // Each axis is computed by its own one-dimensional tracker with the matching limit, and
        // the two results are packed back into one long.
        return PackedFloats.pack(xValue, yValue);
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat getTrack(int index) {
        return null;
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat getTrackFormat(int trackId) {
        return null;
    }

    public void reportSinkError(Exception error) {
        String tag = "MediaCodecAudioRenderer";
        // The error is always logged first. It is then posted to the event dispatcher's handler
        // only when that handler exists.
        MediaLog.error(tag, "Audio sink error", error);
        AudioRendererHost parent = (AudioRendererHost) this.target;
        TextFieldController listener = parent.eventDispatcher;
        Handler handler = (Handler) listener.handler;
        if (handler != null) {
            handler.post(new AudioErrorTask(listener, error, 1));
        }
    }

    public void resumeWithResult(ResultSource source, ResultExtra extra) {
        kotlinx.coroutines.CancellableContinuation call = (kotlinx.coroutines.CancellableContinuation) this.target;
        // Resuming only while the continuation is active means a cancelled or already-resumed
        // continuation is not resumed again.
        if (call.isActive()) {
            call.resumeWith(new Pair<>(source, extra));
        }
    }

    @Override
    public void notifyResult(AdError error) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteResultCallback callback = (RemoteResultCallback) this.target;
            // The error is converted to a parcel for the callback, and a RemoteException is logged
            // with an empty message.
            callback.onResult(error.toParcel());
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }

    public TypedDelegate(Object owner, int kind, Object value) {
        this.kind = kind;
        this.target = value;
    }

    public TypedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public boolean handleCommand(int command, int flags, Bundle args) {
        return false;
    }

    public List parseCaptions(DataPacket packet) {
        // Each loop iteration reads a tag byte, a length byte and a body, then jumps to the body's
        // end. Tags other than 134 are therefore skipped whole.
        androidx.media3.common.util.ParsableByteArray reader = new androidx.media3.common.util.ParsableByteArray((byte[]) packet.data);
        List captions = (List) this.target;
        while (reader.bytesLeft() > 0) {
            int type = reader.readUnsignedByte();
            int size = reader.readUnsignedByte();
            int end = size + reader.getPosition();
            // Tag 134 replaces the list taken from target with a new one, so the last such tag
            // wins. Without any tag 134, the target list is returned as it was.
            if (type == 134) {
                captions = new ArrayList();
                // Only the low five bits hold the entry count, so there are at most 31 entries.
                int count = reader.readUnsignedByte() & 31;
                for (int i = 0; i < count; i++) {
                    String language = reader.readString(3, StandardCharsets.UTF_8);
                    int flags = reader.readUnsignedByte();
                    // A set high bit selects CEA-708 with its channel in the low six bits.
                    // Otherwise the entry is CEA-608 on channel 1.
                    boolean cea708 = (flags & 128) != 0;
                    String mimeType;
                    int channel;
                    if (cea708) {
                        channel = flags & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    byte flagsByte = (byte) reader.readUnsignedByte();
                    // Each entry spans six bytes: three for the language, one flags byte, one more
                    // flag byte and one skipped byte.
                    reader.skipBytes(1);
                    List captionPayload = null;
                    if (cea708) {
                        byte[] emptyBytes = ByteArrays.EMPTY;
                        // For CEA-708, bit 6 (value 64) of the second flag byte becomes a
                        // single-byte payload of 1 or 0.
                        byte[] payload = (flagsByte & 64) != 0 ? new byte[]{1} : new byte[]{0};
                        captionPayload = Collections.singletonList(payload);
                    }
                    com.google.android.gms.internal.ads.y8 muxFlags = new com.google.android.gms.internal.ads.y8();
                    muxFlags.c(mimeType);
                    muxFlags.d = language;
                    muxFlags.I = channel;
                    muxFlags.o = captionPayload;
                    CaptionFormat caption = new CaptionFormat(muxFlags);
                    captions.add(caption);
                }
            }
            // The position is reset to the tag's end whatever the loop body read.
            reader.setPosition(end);
        }
        return captions;
    }

    public boolean removeNode(androidx.compose.ui.node.LayoutNode node) {
        // Nodes must be attached. Otherwise Requirements.fail is called before the set is touched.
        if (!node.isAttached()) {
            Requirements.fail("DepthSortedSet.remove called on an unattached node");
        }
        SortedSet nodes = (SortedSet) this.target;
        // Returns whether the node was present in the set.
        return nodes.remove(node);
    }

    public void addNode(androidx.compose.ui.node.LayoutNode node) {
        if (!node.isAttached()) {
            Requirements.fail("DepthSortedSet.add called on an unattached node");
        }
        SortedSet nodes = (SortedSet) this.target;
        nodes.add(node);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = index;
        // getChildAt returns null for an index out of range. The detach callbacks are then
        // skipped, but removeViewAt still runs.
        View child = recyclerView.getChildAt(count);
        if (child != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            RecyclerView.Adapter scroller = recyclerView.getAdapter();
            // The RecyclerView hears of the detach before the adapter. The adapter is told only
            // when both an adapter and a holder exist.
            recyclerView.onChildDetachedFromWindow(child);
            if (scroller != null && holder != null) {
                scroller.onViewDetachedFromWindow(holder);
            }
            child.clearAnimation();
        }
        recyclerView.removeViewAt(count);
    }

    public TypedDelegate(Context context) {
        this.kind = 15;
        // Kind 15 wraps private-mode shared preferences (mode 0), which are the store that
        // readPreference and writePreference use.
        this.target = context.getSharedPreferences("galdeliaInstallPreferences", 0);
    }

    @Override
    public void onEngineLoaded() {
        switch (this.kind) {
            case 21: {
                com.google.android.gms.internal.ads.a adapter = (com.google.android.gms.internal.ads.a) this.target;
                // Only when a surface is present does it post a rendered-frame event stamped with
                // elapsedRealtime and set g1 to true.
                Surface surface = adapter.d1;
                if (surface != null) {
                    VideoEventDispatcher eventListener = adapter.R0;
                    Handler handler = eventListener.handler;
                    if (handler != null) {
                        long renderTime = SystemClock.elapsedRealtime();
                        handler.post(new RenderedFrameTask(eventListener, surface, renderTime));
                    }
                    adapter.g1 = true;
                }
                break;
            }
            default: {
                AdServices.clock.getClass();
                // Latency is wall-clock time measured from the engine state's start time, and each
                // load appends one entry.
                long endTime = System.currentTimeMillis();
                EngineLoadState javascriptEngine = (EngineLoadState) this.target;
                long startTime = javascriptEngine.startTime;
                ArrayList videoInfo = (ArrayList) javascriptEngine.latencies;
                long latency = endTime - startTime;
                videoInfo.add(Long.valueOf(latency));
                // The log shows the first recorded latency, which is not necessarily the one just
                // added.
                String message = "LoadNewJavascriptEngine(onEngLoaded) latency is " + videoInfo.get(0) + " ms.";
                AdLogger.info(message);
                Handler handler = MainThread.handler;
                EngineLoadedTask jsLoadedHandler = new EngineLoadedTask(
                    (JsEngine) javascriptEngine.engine,
                    (EngineCallback) javascriptEngine.engineCallback,
                    (EngineListener) javascriptEngine.engineListener,
                    videoInfo,
                    startTime,
                    0
                );
                ConfigFlag configKey = ConfigFlags.engineLoadDelay;
                Integer intValue = (Integer) ConfigRegistry.instance.store.get(configKey);
                // The engine-loaded task is posted to the main-thread handler after a delay in
                // milliseconds read from the engineLoadDelay config entry.
                handler.postDelayed(jsLoadedHandler, intValue.intValue());
                break;
            }
        }
    }

    @Override
    public Object provide() {
        // target is another provider whose result must be an Application. Each call wraps that
        // result in a new AppContextHolder.
        Application app = (Application) ((ValueProvider) this.target).provide();
        return new AppContextHolder(app);
    }

    @Override
    public File getFile() {
        // target must be a File, and it is returned as-is.
        return (File) this.target;
    }

    /**
     * listener must be an EngineLoadListener and target a ListenerTarget. Otherwise the cast
     * throws ClassCastException.
     */
    @Override
    public void setListener(Object listener) {
        ((ListenerTarget) this.target).register((EngineLoadListener) listener);
    }
}
