/*
 * Lists ranking categories (new, all, popular, top rated) with integer codes 1 to 4 in declaration
 * order. Code 0 is the unspecified category.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.RankingCategoryCompanion;

public enum RankingCategory {
    RANKING_CATEGORY_UNSPECIFIED(0),
    RANKING_CATEGORY_NEW(1),
    RANKING_CATEGORY_ALL(2),
    RANKING_CATEGORY_POPULAR(3),
    RANKING_CATEGORY_TOP_RATED(4);

    private final int value;
    public static final RankingCategoryCompanion Companion = new RankingCategoryCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private RankingCategory(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the declared code, for example 3 for RANKING_CATEGORY_POPULAR.
     */
    public final int getValue() {
        return this.value;
    }
}
