/*
 * Lists three deployment environments and caches them once as an entry list built from values().
 */
package com.melvivo.play.framework.config;

import kotlin.enums.a;

import unnamed.EnumEntryList;

public enum AppEnvironment {
    Development,
    Staging,
    Production;

    private static final EnumEntryList $ENTRIES = a.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
