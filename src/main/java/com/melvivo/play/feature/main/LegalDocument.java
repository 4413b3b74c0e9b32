/*
 * Pairs each legal page with a bundled file name and a web address. Terms and Privacy are the only
 * entries, and getEntries returns them in declaration order.
 */
package com.melvivo.play.feature.main;

import kotlin.enums.EnumEntries;

public enum LegalDocument {
    Terms("terms.html", "https://app.example/terms/"),
    Privacy("privacy.html", "https://app.example/privacy/");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String file;
    private final String url;

    LegalDocument(String file, String url) {
        this.file = file;
        this.url = url;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFile() {
        return file;
    }

    public final String getUrl() {
        return url;
    }
}
