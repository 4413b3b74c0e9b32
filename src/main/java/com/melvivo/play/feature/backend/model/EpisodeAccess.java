/*
 * Lists episode access states, each tied to a fixed integer code from 0 (unspecified) to 4, in
 * declaration order.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.EpisodeAccessCompanion;

public enum EpisodeAccess {
    EPISODE_ACCESS_UNSPECIFIED(0),
    EPISODE_ACCESS_FREE(1),
    EPISODE_ACCESS_GRANTED(2),
    EPISODE_ACCESS_LOCKED(3),
    EPISODE_ACCESS_UNAVAILABLE(4);

    private final int value;
    public static final EpisodeAccessCompanion Companion = new EpisodeAccessCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private EpisodeAccess(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the code written in the constant's declaration, for example 3 for
     * EPISODE_ACCESS_LOCKED.
     */
    public final int getValue() {
        return this.value;
    }
}
