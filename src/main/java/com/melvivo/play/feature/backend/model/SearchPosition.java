/*
 * Lists search positions, each tied to a fixed integer code, with 0 as the unspecified position.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.SearchPositionCompanion;

public enum SearchPosition {
    SEARCH_POSITION_UNSPECIFIED(0),
    SEARCH_POSITION_HOME_RECOMMENDED(1),
    SEARCH_POSITION_HOME_TRENDING(2),
    SEARCH_POSITION_DISCOVER(3),
    SEARCH_POSITION_FULL_DRAMA(4),
    SEARCH_POSITION_RISING(5),
    /**
     * Code 6 is skipped, so this constant's code 7 differs from its ordinal 6. Always look codes
     * up through getValue, never through the ordinal.
     */
    SEARCH_POSITION_SEARCH_INPUT(7);

    private final int value;
    public static final SearchPositionCompanion Companion = new SearchPositionCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private SearchPosition(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
