/*
 * Lists progress reasons (heartbeat, pause, episode change, leave, complete) with integer codes 1
 * to 5 in declaration order. Code 0 is the unspecified reason.
 */
package com.melvivo.play.feature.backend.model;

import unnamed.EnumEntryList;
import unnamed.ProgressReasonCompanion;

public enum ProgressReason {
    PROGRESS_REASON_UNSPECIFIED(0),
    PROGRESS_REASON_HEARTBEAT(1),
    PROGRESS_REASON_PAUSE(2),
    PROGRESS_REASON_EPISODE_CHANGE(3),
    PROGRESS_REASON_LEAVE(4),
    PROGRESS_REASON_COMPLETE(5);

    private final int value;
    public static final ProgressReasonCompanion Companion = new ProgressReasonCompanion();
    private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

    private ProgressReason(int i) {
        this.value = i;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the declared code, for example 5 for PROGRESS_REASON_COMPLETE.
     */
    public final int getValue() {
        return this.value;
    }
}
