package unnamed;

import kotlin.text.StringsKt;

/** Shrunk names of Kotlin standard-library string functions. */
public final class StringOps {
    private StringOps() {
    }

    /** The first n characters of text (StringsKt.take, with the arguments swapped). */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
