/*
 * Enumerates three network availability states and caches them once as an entry list built from
 * values().
 */
package com.melvivo.play.framework.network;

import kotlin.enums.a;

import unnamed.EnumEntryList;

public enum NetworkState {
    Available,
    Unavailable,
    Unknown;

    private static final EnumEntryList $ENTRIES = a.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
