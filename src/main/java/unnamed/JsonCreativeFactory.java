/*
 * Builds a CreativeBundle: the SessionLoader loads a session for the vendor key and the creative
 * JSON, and the bundle pairs that session with a new CreativeAccessor and the same key.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfdd;

import org.json.JSONObject;

public final class JsonCreativeFactory implements CreativeFactory {
    public final SessionLoader loader;

    public JsonCreativeFactory(SessionLoader omsdkLoader) {
        this.loader = omsdkLoader;
    }

    @Override
    public final CreativeBundle create(String vendorKey, JSONObject creativeJson) throws zzfdd {
        // create declares zzfdd, so a zzfdd thrown by load passes through to the caller unchanged.
        CreativeSession session = this.loader.load(vendorKey, creativeJson);
        CreativeAccessor accessor = new CreativeAccessor();
        return new CreativeBundle(session, accessor, vendorKey);
    }
}
