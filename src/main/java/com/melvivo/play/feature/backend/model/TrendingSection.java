/*
 * Lists trending sections (must watch, hot, rising, viral, most loved) with integer codes 0 to 4.
 * There is no unspecified constant, so code 0 is the must-watch section.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.TrendingSectionCompanion;

public enum TrendingSection {
    TRENDING_SECTION_MUST_WATCH(0),
    TRENDING_SECTION_HOT(1),
    TRENDING_SECTION_RISING(2),
    TRENDING_SECTION_VIRAL(3),
    TRENDING_SECTION_MOST_LOVED(4);

    private final int value;
    public static final TrendingSectionCompanion Companion = new TrendingSectionCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private TrendingSection(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the declared code, for example 3 for TRENDING_SECTION_VIRAL.
     */
    public final int getValue() {
        return this.value;
    }
}
