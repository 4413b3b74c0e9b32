package unnamed;

import java.util.Map;

/**
 * The optional callbacks default to null, so implementations override only those they supply.
 */
public interface FrameSource {
    default UnaryCallback getPlaceholder() {
        return null;
    }

    default ContentCallback getContent() {
        return null;
    }

    default UnaryCallback getOverlay() {
        return null;
    }

    Map getMetadata();

    void release();

    int getHeight();

    int getWidth();
}
