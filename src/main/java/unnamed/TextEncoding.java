/*
 * Holds UTF-8 as a static constant; the private constructor blocks instances.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextEncoding {
    /** kotlin.text.Charsets.UTF_8. */
    public static final Charset charset = Charsets.UTF_8;

    private TextEncoding() {
    }
}
