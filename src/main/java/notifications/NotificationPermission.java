/*
 * Models notification permission states as a Wire proto3 enum. getValue gives each constant's
 * integer code, and fromValue maps a code back to its constant. ADAPTER links the ProtoAdapter to
 * this class and passes NOTIFICATION_PERMISSION_UNSPECIFIED, the code-0 constant.
 */
package notifications;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.a;

import unnamed.ClassRefs;
import unnamed.EnumEntryList;
import unnamed.NotificationPermissionAdapter;
import unnamed.NotificationPermissionCompanion;

public enum NotificationPermission implements WireEnum {
    NOTIFICATION_PERMISSION_UNSPECIFIED(0),
    NOTIFICATION_PERMISSION_NOT_REQUESTED(1),
    NOTIFICATION_PERMISSION_GRANTED(2),
    NOTIFICATION_PERMISSION_DENIED(3);

    private final int value;

    NotificationPermission(int value1) {
        value = value1;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public static final NotificationPermission fromValue(int value) {
        switch (value) {
            case 0: return NOTIFICATION_PERMISSION_UNSPECIFIED;
            case 1: return NOTIFICATION_PERMISSION_NOT_REQUESTED;
            case 2: return NOTIFICATION_PERMISSION_GRANTED;
            case 3: return NOTIFICATION_PERMISSION_DENIED;
            // An unknown code such as 4 returns null; it does not fall back to UNSPECIFIED, so the
            // caller has to handle the missing case.
            default: return null;
        }
    }

    /**
     * Created once from values() when the class initializes, and getEntries returns that same
     * instance each time.
     */
    private static final EnumEntryList $ENTRIES = a.a(values());
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
    public static final NotificationPermissionCompanion Companion = new NotificationPermissionCompanion();
    public static final ProtoAdapter<NotificationPermission> ADAPTER = new NotificationPermissionAdapter(
            ClassRefs.of(NotificationPermission.class),
            Syntax.PROTO_3,
            NOTIFICATION_PERMISSION_UNSPECIFIED
    );
}
