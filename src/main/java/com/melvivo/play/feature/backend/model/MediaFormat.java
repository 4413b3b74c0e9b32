/*
 * Names the MP4 and HLS media formats, each with a fixed integer code. Code 0 marks an unspecified
 * format, and the codes run 0 to 2 in declaration order.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.MediaFormatCompanion;

public enum MediaFormat {
    MEDIA_FORMAT_UNSPECIFIED(0),
    MEDIA_FORMAT_MP4(1),
    MEDIA_FORMAT_HLS(2);

    private final int value;
    public static final MediaFormatCompanion Companion = new MediaFormatCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private MediaFormat(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
