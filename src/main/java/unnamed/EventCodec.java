package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back what EventOutbox.writeQueue and writeBatches write, under the same keys. JSONObject
 * drops a key put with a null value, so a missing string reads as "" and a missing diagnostic or
 * context as null.
 */
public final class EventCodec {
    /** The version of the queue.json and batches.json layout. */
    public static final int stable = 1;

    private EventCodec() {
    }

    public static QueuedEvent decodeEvent(JSONObject json) throws JSONException {
        return new QueuedEvent(json.optString("userId", ""), json.getString("eventId"), json.optInt("type"),
                json.optInt("pageName"), json.optString("pageViewId", ""), json.optLong("occurredAtMs"),
                json.optString("eventPath", ""), json.optLong("pageStayMs"), json.optInt("searchPosition"),
                json.optString("searchContent", ""), json.optString("dramaId", ""), json.optString("episodeId", ""),
                json.optLong("playDurationMs"), json.optBoolean("hold"), json.optString("payload", ""),
                json.optInt("priority"), json.has("diagnostic") ? json.getString("diagnostic") : null);
    }

    public static EventBatch decodeBatch(JSONObject json) throws JSONException {
        JSONArray idArray = json.getJSONArray("ids");
        ArrayList<String> ids = new ArrayList<>(idArray.length());
        for (int i = 0; i < idArray.length(); i++) {
            ids.add(idArray.getString(i));
        }
        JSONObject context = json.optJSONObject("context");
        BatchContext batchContext = context == null ? null
                : new BatchContext(context.optString("appName", ""), context.optString("appCode", ""),
                        context.optString("appVersion", ""), context.optLong("appBuild"),
                        context.optString("osVersion", ""), context.optString("ua", ""),
                        context.optString("sessionId", ""), context.optString("locale", ""));
        return new EventBatch(json.optString("userId", ""), ids, json.getString("idempotencyKey"),
                json.getString("requestId"), batchContext, json.optLong("clientTimeMs"));
    }
}
