/*
 * Creates an IndexedTask for a media id, but only for encodings in the configured set; each task
 * gets the allocator and config supplied at construction.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderProvider {
    public final Set supportedEncodings;
    public final BufferAllocator allocator;
    public final EncoderConfig config;

    public EncoderFactory(Set supportedEncodings, BufferAllocator bufferFactory, EncoderConfig settings) {
        this.supportedEncodings = supportedEncodings;
        this.allocator = bufferFactory;
        this.config = settings;
    }

    public final IndexedTask create(String mediaId, EncodingFormat encoding, EncodingHandler handler) {
        // Membership follows the set's own equality rules. An unsupported encoding throws
        // IllegalArgumentException, and its message lists the supported encodings.
        if (!supportedEncodings.contains(encoding)) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s is not supported byt this factory. Supported encodings are: %s.",
                            encoding,
                            supportedEncodings));
        }
        return new IndexedTask(allocator, mediaId, encoding, handler, config, 11);
    }
}
