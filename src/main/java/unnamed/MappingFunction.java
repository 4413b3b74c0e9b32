/*
 * Mapper that does one of many conversions in apply, chosen by the kind given at construction.
 * Each case casts its input to the type it expects, so a mismatched input throws
 * ClassCastException. The cases cover passthrough casts, a JSON field read, error handling that
 * returns null or a fixed token, null filtering of lists, wrapping values in holder types, and
 * text selection that depends on the debug environment. Kind 24 builds a nested instance of kind
 * 26, which falls to the default branch.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfyq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class MappingFunction implements Mapper {
    public final int switching_field;

    public MappingFunction(int kind) {
        this.switching_field = kind;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.switching_field;
        // Initial value, returned by cases 20 and 21 when the text is non-empty and
        // Environment.isDebug() is true.
        String result = "fakeForAdDebugLog";
        switch (kind) {
            case 0:
                return (Response) obj;
            case 1:
                return (Response) obj;
            case 2:
                JSONObject json = (JSONObject) obj;
                ArrayList registryItems = Registry.ITEMS;
                // optString yields an empty string, not null, when the key is absent.
                return json.optString("nas");
            case 3:
                Exception exception = (Exception) obj;
                ArrayList registryItemsForLog = Registry.ITEMS;
                // Logs the exception with an empty message and maps it to null.
                Logger.warn("", exception);
                return null;
            case 4:
                Throwable throwable = (Throwable) obj;
                ErrorReporter errorReporter = ErrorReporters.DEFAULT;
                // The throwable is recorded only when the debug flag is on; the same fixed token
                // is returned either way, as in case 6.
                if ((Boolean) Flags.AD_DEBUG.get()) {
                    Sdk.INSTANCE.errors.record("prepareClickUrl.attestation1", throwable);
                }
                return "failure_click_attok";
            case 5:
                String sourceName = (String) obj;
                List allSources = Sources.ALL;
                return null;
            case 6:
                Throwable failure = (Throwable) obj;
                return "failure_click_attok";
            case 7:
                return new com.google.android.gms.internal.ads.v2((List) obj);
            case 8:
                return new com.google.android.gms.internal.ads.v2((SignalBatch) obj);
            case 9:
                Entry entry = (Entry) obj;
                com.google.android.gms.internal.ads.v4 adsDefaults = com.google.android.gms.internal.ads.x2.a;
                return entry.payload;
            case 10:
                // Cases 10 and 11 copy into a new list, dropping null elements; the input list is
                // left unchanged and an empty input gives an empty list.
                ArrayList filteredItems = new ArrayList();
                for (Item item : (List<Item>) obj) {
                    if (item != null) {
                        filteredItems.add(item);
                    }
                }
                return filteredItems;
            case 11:
                ArrayList filteredAttachments = new ArrayList();
                for (Attachment attachment : (List<Attachment>) obj) {
                    if (attachment != null) {
                        filteredAttachments.add(attachment);
                    }
                }
                return filteredAttachments;
            case 12:
                return Collections.singletonList(com.google.android.gms.internal.ads.m.z((Source) obj));
            case 13:
                ArrayList signals = (ArrayList) obj;
                // An empty list is passed on as null, so Wrapper never receives an empty list.
                if (signals.isEmpty()) {
                    signals = null;
                }
                return new Wrapper(1, signals);
            case 14:
                ValuePair pair = (ValuePair) obj;
                return new RecordHolder(pair.first, pair.second, 0);
            case 15:
                return new StringSignal((String) obj, 4);
            case 16:
                return new BundleHolder(4, (Bundle) obj);
            case 17:
                return new StringSignal((String) obj, 5);
            case 18:
                Exception failureException = (Exception) obj;
                return null;
            case 19:
                return (Cached) obj;
            case 20:
                String primary = ((Text) obj).primary;
                // TextUtils.isEmpty treats null and "" alike, so both map to ""; for example "abc"
                // returns "abc" outside debug and the initial result string in debug.
                if (TextUtils.isEmpty(primary)) {
                    result = "";
                } else if (!Environment.isDebug()) {
                    result = primary;
                }
                return result;
            case 21:
                String secondary = ((Text) obj).secondary;
                if (TextUtils.isEmpty(secondary)) {
                    result = "";
                } else if (!Environment.isDebug()) {
                    result = secondary;
                }
                return result;
            case 22:
                return new Stream((Source2) obj);
            case 23:
                Component component = (Component) obj;
                return component.getClass().getSimpleName();
            case 24:
                Batch batch = ((Source3) obj).get();
                // Kind 26 has no case of its own, so this nested mapper reaches the default branch
                // and returns an Ad's content.
                MappingFunction contentMapper = new MappingFunction(26);
                return zzfyq.zzl(com.google.android.gms.internal.ads.m.k(batch.items, contentMapper));
            case 25:
                Pair2 pair2 = (Pair2) obj;
                int constant = Constants.DEFAULT;
                // For example key "a" and value 1 give "a: 1".
                return pair2.key + ": " + pair2.value;
            // Handles kind 26 and every other kind not listed above.
            default:
                Ad ad = (Ad) obj;
                Batch empty = Batch.EMPTY;
                return ad.content;
        }
    }
}
