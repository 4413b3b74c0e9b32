/*
 * Lists rising periods (last 24 hours, week, month) with integer codes 1 to 3 in declaration
 * order. Code 0 is the unspecified period.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.RisingPeriodCompanion;

public enum RisingPeriod {
    RISING_PERIOD_UNSPECIFIED(0),
    RISING_PERIOD_LAST_24_HOURS(1),
    RISING_PERIOD_WEEK(2),
    RISING_PERIOD_MONTH(3);

    private final int value;
    public static final RisingPeriodCompanion Companion = new RisingPeriodCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private RisingPeriod(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the declared code, for example 2 for RISING_PERIOD_WEEK.
     */
    public final int getValue() {
        return this.value;
    }
}
