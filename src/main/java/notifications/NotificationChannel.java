/*
 * Defines notification channel kinds as a Wire proto3 enum in which each constant carries a fixed
 * integer code. getValue writes that code and fromValue maps it back to the constant. ADAPTER is
 * built from the class reference and NOTIFICATION_CHANNEL_UNSPECIFIED, the constant with code 0.
 */
package notifications;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.a;

import unnamed.ClassRefs;
import unnamed.EnumEntryList;
import unnamed.NotificationChannelAdapter;
import unnamed.NotificationChannelCompanion;

public enum NotificationChannel implements WireEnum {
    NOTIFICATION_CHANNEL_UNSPECIFIED(0),
    NOTIFICATION_CHANNEL_UPDATES(1),
    NOTIFICATION_CHANNEL_MEMBERSHIP(2),
    NOTIFICATION_CHANNEL_RECOMMENDATIONS(3);

    private final int value;

    NotificationChannel(int value1) {
        value = value1;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public static final NotificationChannel fromValue(int value) {
        switch (value) {
            case 0: return NOTIFICATION_CHANNEL_UNSPECIFIED;
            case 1: return NOTIFICATION_CHANNEL_UPDATES;
            case 2: return NOTIFICATION_CHANNEL_MEMBERSHIP;
            case 3: return NOTIFICATION_CHANNEL_RECOMMENDATIONS;
            // Any code outside 0 to 3, such as 7, returns null rather than throwing, so callers
            // must check for null.
            default: return null;
        }
    }

    /**
     * Built once from values() during class initialization, after the constants exist; getEntries
     * returns that same object on every call.
     */
    private static final EnumEntryList $ENTRIES = a.a(values());
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
    public static final NotificationChannelCompanion Companion = new NotificationChannelCompanion();
    public static final ProtoAdapter<NotificationChannel> ADAPTER = new NotificationChannelAdapter(
            ClassRefs.of(NotificationChannel.class),
            Syntax.PROTO_3,
            NOTIFICATION_CHANNEL_UNSPECIFIED
    );
}
