/*
 * Lists recommended sections with integer codes 0 to 2. Unlike most of these model enums there is
 * no unspecified constant, so code 0 is a real section, hidden gems.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.RecommendedSectionCompanion;

public enum RecommendedSection {
    RECOMMENDED_SECTION_HIDDEN_GEMS(0),
    RECOMMENDED_SECTION_BANNER(1),
    RECOMMENDED_SECTION_NEW_PICKS(2);

    private final int value;
    public static final RecommendedSectionCompanion Companion = new RecommendedSectionCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private RecommendedSection(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
