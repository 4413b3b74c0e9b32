/*
 * Maps each API status to a fixed integer code from 0 to 13 with no gaps, so each constant's code
 * equals its ordinal. Code 0 is the unspecified status.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.ApiStatusCompanion;
import unnamed.EnumEntryList;

public enum ApiStatus {
    API_STATUS_UNSPECIFIED(0),
    API_STATUS_SUCCESS(1),
    API_STATUS_INVALID_ARGUMENT(2),
    API_STATUS_UNAUTHENTICATED(3),
    API_STATUS_PERMISSION_DENIED(4),
    API_STATUS_NOT_FOUND(5),
    API_STATUS_CONFLICT(6),
    API_STATUS_RATE_LIMITED(7),
    API_STATUS_UNAVAILABLE(8),
    API_STATUS_INTERNAL(9),
    API_STATUS_PAGE_EXPIRED(10),
    API_STATUS_CONTENT_UNAVAILABLE(11),
    API_STATUS_ENTITLEMENT_REQUIRED(12),
    API_STATUS_UNSUPPORTED_VERSION(13);

    /**
     * Set once by the constructor and read through getValue. Reordering the constants would keep
     * these codes but change the ordinals.
     */
    private final int value;
    public static final ApiStatusCompanion Companion = new ApiStatusCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private ApiStatus(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
