/*
 * Three constants with no numeric codes, so only their names and ordinals 0 to 2 identify them.
 */
package com.melvivo.play.feature.billing;

import unnamed.EnumEntryList;

public enum PurchaseEntry {
    OFFLINE,
    SIGN_IN,
    ALLOWED;

    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
