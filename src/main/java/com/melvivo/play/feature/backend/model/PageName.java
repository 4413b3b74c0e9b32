/*
 * Enumerates page names, each with a fixed integer code from 0 for unspecified up to 15 for
 * episodes. The codes follow declaration order with no gaps.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.PageNameCompanion;

public enum PageName {
    PAGE_NAME_UNSPECIFIED(0),
    PAGE_NAME_SPLASH(1),
    PAGE_NAME_LOGIN(2),
    PAGE_NAME_HOME_RECOMMENDED(3),
    PAGE_NAME_HOME_TRENDING(4),
    PAGE_NAME_SEE_ALL(5),
    PAGE_NAME_RANKING(6),
    PAGE_NAME_RISING(7),
    PAGE_NAME_SEARCH(8),
    PAGE_NAME_DISCOVER(9),
    PAGE_NAME_FULL_DRAMA(10),
    PAGE_NAME_FAVORITES(11),
    PAGE_NAME_HISTORY(12),
    PAGE_NAME_PROFILE(13),
    PAGE_NAME_PREMIUM(14),
    PAGE_NAME_EPISODES(15);

    private final int value;
    public static final PageNameCompanion Companion = new PageNameCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private PageName(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Lets callers send or compare the numeric code instead of the name; for example,
     * PAGE_NAME_SEARCH yields 8.
     */
    public final int getValue() {
        return this.value;
    }
}
