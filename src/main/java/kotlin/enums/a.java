package kotlin.enums;

import unnamed.EnumEntryList;

/**
 * The name that shrunk Java enums call for the Kotlin standard library's EnumEntriesKt.enumEntries.
 */
public final class a {
    private a() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> a(E[] entries) {
        return new EnumEntryList<>(EnumEntriesKt.enumEntries(entries));
    }
}
