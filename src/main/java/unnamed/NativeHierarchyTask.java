/*
 * Serializes a JSON payload and pushes the result to matching ad sessions through the JavaScript
 * call setNativeViewHierarchy. doInBackground produces the string and onPostExecute takes it, with
 * mode choosing the path. Mode 0 always serializes and marks each matching publisher with state 3,
 * sending at most once per publisher. Other modes skip a payload equal to the bridge's last one
 * and mark publishers with state 2 on every send. A session matches when its id is in tags and the
 * task's timestamp is not older than its publisher's.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class NativeHierarchyTask extends BridgeTask {
    public final long timestamp;
    public final HashSet tags;
    public final JSONObject payload;
    public final int mode;

    public NativeHierarchyTask(AdWebViewBridge bridge, HashSet tags, JSONObject payload, long timestamp, int mode) {
        super(bridge);
        this.mode = mode;
        // Copies the caller's set, so later changes to it do not alter which sessions this task
        // targets.
        this.tags = new HashSet(tags);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(String nativeViewHierarchy) {
        switch(mode){
            case 0:
                markSentAll(nativeViewHierarchy);

                super.onResult(nativeViewHierarchy);
                return;
            default:
                // A null result from doInBackground, meaning the payload was unchanged, counts as
                // empty to TextUtils.isEmpty. Nothing is sent, but super.onResult still runs.
                if (!TextUtils.isEmpty(nativeViewHierarchy)) {
                    SessionRegistry registry = SessionRegistry.instance;
                    if (registry != null) {
                        for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
                            AdSession session = (AdSession) iterator.next();
                            if (this.tags.contains(session.id)) {
                                SessionPublisher publisher = session.publisher;
                                // With a task timestamp of 100 and a publisher timestamp of 120,
                                // the publisher is skipped; at a task timestamp of 120 or above,
                                // it is updated.
                                if (this.timestamp >= publisher.timestamp) {
                                    publisher.state = 2;
                                    ScriptInjector.INSTANCE.callJs(publisher.getWebView(), "setNativeViewHierarchy", nativeViewHierarchy, publisher.sessionId);
                                }
                            }
                        }
                    }
                }

                super.onResult(nativeViewHierarchy);
        }
    }

    public void markSentAll(String nativeViewHierarchy){

        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
                AdSession session = (AdSession) iterator.next();
                if (this.tags.contains(session.id)) {
                    SessionPublisher publisher = session.publisher;
                    // State 3 blocks repeat sends: once a publisher has it, later mode 0 tasks
                    // leave it alone. The default mode sets state 2 without this check.
                    if (this.timestamp >= publisher.timestamp && publisher.state != 3) {
                        publisher.state = 3;
                        ScriptInjector.INSTANCE.callJs(publisher.getWebView(), "setNativeViewHierarchy", nativeViewHierarchy, publisher.sessionId);
                    }
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {

        switch(mode){
            case 0:
                return this.payload.toString();
            default:
                JSONObject json = this.payload;
                AdWebViewBridge bridge = this.bridge;
                // Skip the update when the payload has not changed since the last one
                if (JsonUtils.isEqual(json, (JSONObject) bridge.lastPayload)) {
                    return null;
                }
                // Stored before returning, so the next task on this bridge compares against this
                // payload.
                bridge.lastPayload = json;
                return json.toString();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch(mode){
            case 0: {
                String hierarchy = (String) result;
                markSentAll(hierarchy);
                super.onResult(hierarchy);
                return;
            }
            default:
                onResult((String) result);
        }
    }
}
