/*
 * Writes a CacheStats object's two size values into an encoder context as tagged fields. The
 * static block builds one field descriptor per value, each pairing a field name with a ProtoTag
 * annotation that carries its tag number. The shared INSTANCE reuses those descriptors on every
 * encode call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements StatsEncoder {

    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();

    public static final EncodedField currentCacheSizeDescriptor;
    public static final EncodedField maxCacheSizeDescriptor;

    static {
        // Tag numbers 1 and 2 identify the two fields in the encoded output, so they must stay
        // distinct and unchanged.
        ProtoTagBuilder builder = ProtoTagBuilder.create();
        builder.tag = 1;
        HashMap annotationsMap = AnnotationMaps.mapOf(ProtoTag.class, builder.build());
        currentCacheSizeDescriptor = new EncodedField("currentCacheSizeBytes", AnnotationMaps.unmodifiable(annotationsMap));
        ProtoTagBuilder builder2 = ProtoTagBuilder.create();
        builder2.tag = 2;
        HashMap annotationsMap2 = AnnotationMaps.mapOf(ProtoTag.class, builder2.build());
        maxCacheSizeDescriptor = new EncodedField("maxCacheSizeBytes", AnnotationMaps.unmodifiable(annotationsMap2));

    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException when the caller passes another type; nothing has
        // been added to the context at that point.
        CacheStats cacheStats = (CacheStats) value;
        EncoderContext objectEncoderContext = (EncoderContext) context;

        objectEncoderContext.add(currentCacheSizeDescriptor, cacheStats.currentSizeBytes);
        objectEncoderContext.add(maxCacheSizeDescriptor, cacheStats.maxSizeBytes);
    }
}
