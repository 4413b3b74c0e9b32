/*
 * Contract for a sized content source. Implementers must supply the metadata, width, height and
 * release, while placeholder, content and overlay return null unless they are overridden.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface FrameSource {
    default Function1 getPlaceholder() {
        return null;
    }

    default ContentCallback getContent() {
        return null;
    }

    default Function1 getOverlay() {
        return null;
    }

    Map getMetadata();

    void release();

    int getHeight();

    int getWidth();
}
