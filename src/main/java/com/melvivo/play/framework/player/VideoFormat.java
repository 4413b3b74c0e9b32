package com.melvivo.play.framework.player;

import unnamed.EnumEntryList;

public enum VideoFormat {
    Mp4,
    Hls;

    /**
     * The entries list is built once from values() and shared by all callers.
     */
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
